package app

import android.os.Bundle
import app.hilt.ActivityComponentManager
import app.player.HubScreen
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

/**
 * The launcher activity: a NavHost over the routes of the app's navigation graph
 * (app/player/DispatchLambda.kt, kind 17), "shell" first.
 */
class MainActivity : e.k() {
    lateinit var navController: NavHostController
    val componentManager = ActivityComponentManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.generatedComponent()
        setContent {
            val navController = rememberNavController().also { navController = it }
            NavHost(navController, startDestination = "shell") {
                composable("shell") {
                    HubScreen(
                        autoplay = true,
                        onOpenPlayer = { item, _ -> navController.navigate("player/${item.id}") },
                        onAccountAction = { navController.navigate("login?loginSource=profile_button") },
                        onRewardsAction = {},
                    )
                }
                composable(
                    "player/{programId}",
                    arguments = listOf(navArgument("programId") { type = NavType.StringType }),
                ) { }
                composable(
                    "login?loginSource={loginSource}",
                    arguments = listOf(navArgument("loginSource") {
                        type = NavType.StringType
                        nullable = true
                        defaultValue = "profile_button"
                    }),
                ) { }
            }
        }
    }
}
