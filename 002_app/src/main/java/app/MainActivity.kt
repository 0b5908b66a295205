package app

import android.os.Bundle
import app.hilt.ActivityComponentManager
import app.common.streamUrlOf
import app.player.HubScreen
import app.player2.PlaybackViewModel
import app.player2.PlayerScreen
import app.provider.MainApplication
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import org.koin.androidx.compose.koinViewModel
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
        val component = (application as MainApplication).component
        setContent {
            val navController = rememberNavController().also { navController = it }
            NavHost(navController, startDestination = "shell") {
                composable("shell") {
                    HubScreen(
                        autoplay = true,
                        onOpenPlayer = { item, _ ->
                            component.itemCache.get().put(item)
                            navController.navigate("player/${item.id}")
                        },
                        onAccountAction = { navController.navigate("login?loginSource=profile_button") },
                        onRewardsAction = {},
                    )
                }
                composable(
                    "player/{programId}",
                    arguments = listOf(navArgument("programId") { type = NavType.StringType }),
                ) { entry ->
                    // The item the shell handed over; the view model looks it up by the same id
                    val item = remember { component.itemCache.get()[entry.arguments?.getString("programId") ?: ""] }
                    val viewModel: PlaybackViewModel = koinViewModel()
                    PlayerScreen(
                        streamUrl = item?.let(::streamUrlOf) ?: "",
                        currentItem = item,
                        onBack = { navController.popBackStack() },
                        onSelectContent = { next ->
                            component.itemCache.get().put(next)
                            navController.navigate("player/${next.id}") { popUpTo("shell") }
                        },
                        onNavigateToLogin = { navController.navigate("login?loginSource=player") },
                        showControlsRequest = 0,
                        onConsumeShowControls = {},
                        bgController = component.backgroundPlayer.get(),
                        isSignedIn = viewModel.isSignedIn.collectAsState().value,
                        onOpenSettings = {},
                        isEmbedded = false,
                        viewModel = viewModel,
                    )
                }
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
