/*
 * Builds the activity's Compose navigation graph: the hub shell, a player keyed by program id, and
 * a login route. Items pass between routes through the application component's item cache: they
 * are put in before navigating with their id and read back by that id. The same NavController goes
 * to the cast adapter's collectRoutes, and LoginRoute pops itself once the viewer is signed in.
 */
package app

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.profile.ProfileViewModel
import cast.extensions.PhoneSignInContent
import org.koin.androidx.compose.koinViewModel
import signin.PhoneStep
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
    /**
     * Set from the composition's also block, so reading it before the first composition throws as
     * an uninitialized lateinit.
     */
    lateinit var navController: NavHostController
    val componentManager = ActivityComponentManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.generatedComponent()
        val component = (application as MainApplication).component
        setContent {
            // rememberNavController keeps one controller across recompositions.
            val navController = rememberNavController().also { navController = it }
            // Player and login are pushed over shell, so popping them returns here.
            NavHost(navController, startDestination = "shell") {
                composable("shell") {
                    // The second onOpenPlayer argument is ignored; caching comes first so the
                    // player destination finds the item under its id.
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
                // An id absent from the cache leaves item null, which is passed on as currentItem.
                composable(
                    "player/{programId}",
                    arguments = listOf(navArgument("programId") { type = NavType.StringType }),
                ) { entry ->
                    // The item the shell handed over; the view model looks it up by the same id
                    val item = remember { component.itemCache.get()[entry.arguments?.getString("programId") ?: ""] }
                    // koinViewModel here is scoped to this back-stack entry, so each player entry
                    // has its own view model.
                    val viewModel: PlaybackViewModel = koinViewModel()
                    // onSelectContent navigates with popUpTo shell, dropping earlier player
                    // entries so the stack stays shell plus one player.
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
                // loginSource is an optional query argument that defaults to profile_button; the
                // player passes player.
                composable(
                    "login?loginSource={loginSource}",
                    arguments = listOf(navArgument("loginSource") {
                        type = NavType.StringType
                        nullable = true
                        defaultValue = "profile_button"
                    }),
                ) { LoginRoute(navController) }
            }
            // The routes a phone asks for (cast LOAD / STOP); the app takes senders' starts while this runs
            LaunchedEffect(navController) { (application as MainApplication).castAdapter.collectRoutes(navController) }
        }
    }
}

/** The login route: phone sign-in (PhoneSignInContent) over ProfileViewModel; back to the shell once signed in. */
@Composable
private fun LoginRoute(navController: NavHostController, viewModel: ProfileViewModel = koinViewModel()) {
    val state = viewModel.uiState.collectAsState()
    val signedIn = viewModel.signedIn.collectAsState()
    // Reruns on each change of the signed-in value and pops only when it is true, so a viewer who
    // is already signed in leaves at once.
    LaunchedEffect(signedIn.value) { if (signedIn.value) navController.popBackStack() }
    // Past the phone step, Back returns to phone entry; on the phone step this handler is disabled
    // and the NavHost pops the route.
    BackHandler(enabled = state.value.step !is PhoneStep) { viewModel.backToPhone() }
    // onDismiss and onRetry both just dismiss the message; onBack leaves without signing in.
    PhoneSignInContent(
        state = state.value,
        onSelectCountry = viewModel::selectCountry,
        onShowCountryPicker = viewModel::showCountryPicker,
        onHideCountryPicker = viewModel::hideCountryPicker,
        onAppendPhoneDigit = viewModel::appendPhoneDigit,
        onBackspacePhone = viewModel::backspacePhone,
        onAppendOtpDigit = viewModel::appendOtpDigit,
        onBackspaceOtp = viewModel::backspaceOtp,
        onSendCode = viewModel::sendCode,
        onVerifyOtp = viewModel::verifyOtp,
        onBack = { navController.popBackStack() },
        onResend = viewModel::resendCode,
        onDismiss = viewModel::dismissMessage,
        onRetry = viewModel::dismissMessage,
    )
}
