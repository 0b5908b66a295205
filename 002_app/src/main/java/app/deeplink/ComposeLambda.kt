package app.deeplink

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The navigation graph's small route lambdas (app/player/DispatchLambda.kt, kind 17), by kind: 1 the programId
 * argument's builder (a string); the others are the routes' transitions, none of their own (null: the NavHost's).
 */
class ComposeLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            (value as NavArgumentBuilder).type = NavType.StringType
            Unit
        }
        else -> null
    }
}
