/*
 * Holds one target object and an integer kind, and on invoke runs the one action that the kind
 * selects, from a set of unrelated zero-argument actions. Each branch first casts target to the
 * type it needs, so a target that does not match its kind fails with ClassCastException. Some
 * branches only cause side effects and return Unit, others compute and return a value, so the
 * return type is Any?. Any kind not listed, including negative numbers and numbers above 28, falls
 * through to the final else branch.
 */
package app.player

import android.provider.Settings

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.lifecycle.Lifecycle

import app.support.BuilderAction
import channel.EventQueue
import channel.ReceiveResults
import descriptor.BuiltDescriptor
import descriptor.ContextualDescriptor
import descriptor.PolymorphicKinds
import descriptor.StructureKinds
import device.DeviceIdProvider
import focus.ModifierState
import gesture.GestureEvent
import indication.IndicationNode
import interaction.ClickState
import navigation.BackStackEntry
import navigation.NavRoute
import navstate.SavedStateViewModel
import node.Nodes
import overscroll.OverscrollConfig
import overscroll.OverscrollEffect
import overscroll.OverscrollLocals
import overscroll.OverscrollNode
import platform.PlatformValue
import restore.RestoreObserver
import restore.RestoreOwner
import selection.SelectionManager
import serial.PolymorphicHandler
import serialbuild.Descriptors
import serialsupport.DescriptorHashing
import serialsupport.SingletonSerializer
import store.ActiveFiles
import text.TextEditNode
import text.TextLayoutNode
import unit.IntSizeValue
import unit.PackedSize

import java.io.File
import java.util.UUID

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * target is untyped; kind picks the branch and so fixes the type that target must have at call
 * time.
 */
class ActionThunk(
    val target: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                ModifierState.request(target as ModifierState)
                Unit
            }

            1 -> {
                val local = OverscrollLocals.LocalConfig
                val node = target as OverscrollNode
                // The current value of the config local is read from the node, and a null config
                // also clears the effect, so config and effect always change together.
                val config = Nodes.currentValueOf(node, local) as OverscrollConfig?
                node.config = config
                node.effect = if (config != null) {
                    OverscrollEffect(config.context, config.density, config.color, config.padding)
                } else {
                    null
                }
                Unit
            }

            // The cast to a nullable GestureEvent lets this branch return null.
            2 -> ReceiveResults.valueOrNull((target as EventQueue).tryReceive()) as GestureEvent?

            3 -> {
                val state = (target as BackStackEntry).state
                // These two checks bound when the handle can be reached: never before the entry is
                // attached and never once its lifecycle is DESTROYED.
                if (!state.isAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (state.lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // The view model is looked up by class from the entry's owner using the entry's
                // factory, and only its handle is returned.
                val factory = state.factory.value as androidx.lifecycle.k0_2
                (androidx.lifecycle.Z_2.s(state.owner, factory, 4)
                    .b(SavedStateViewModel::class) as SavedStateViewModel).handle
            }

            4 -> target
            5 -> NavRoute(target as String)

            6 -> {
                // Returns the value that the selection state holds at the moment of the call.
                val state = (target as SelectionManager).currentState()
                state.value
            }

            7 -> target as PlatformValue

            8 -> {
                val i = target as IntSizeValue
                // Width goes into the high 32 bits and height into the low 32; the mask keeps a
                // negative height from sign-extending over the width bits. For example, width 3
                // and height 5 give 0x0000000300000005.
                val packed =
                    (i.width.toLong() shl 32) or (i.height.toLong() and 0xFFFFFFFFL)
                PackedSize(packed)
            }

            9 -> {
                val params = target as TextLayoutNode
                // The cache is cleared before the node is invalidated, so the next measure pass
                // cannot reuse stale layout; measurements, layout and draw are then invalidated in
                // that order, and the branch returns true.
                params.layoutCache = null
                Nodes.requireLayoutNode(params).invalidateMeasurements()
                Nodes.requireLayoutNode(params).invalidateLayout()
                Nodes.invalidateDraw(params)
                true
            }

            10 -> {
                val params = target as TextEditNode
                // This does the same steps as kind 9, applied to the edit node instead of the
                // layout node.
                params.layoutCache = null
                Nodes.requireLayoutNode(params).invalidateMeasurements()
                Nodes.requireLayoutNode(params).invalidateLayout()
                Nodes.invalidateDraw(params)
                true
            }

            11 -> {
                val path = (target as File).absolutePath
                // The path is removed while ActiveFiles.lock is held, so this removal cannot
                // interleave with other code that syncs on the same lock; the key is the absolute
                // path of the file.
                synchronized(ActiveFiles.lock) {
                    ActiveFiles.paths.remove(path)
                }
                Unit
            }

            12 -> {
                Nodes.invalidateDraw(target as IndicationNode)
                Unit
            }

            13 -> {
                val owner = target as RestoreOwner
                // Hands a new RestoreObserver built for this owner to the owner's lifecycle.
                owner.lifecycle.a(RestoreObserver(owner))
                Unit
            }

            14 -> {
                val param = target as PolymorphicHandler
                // Builds an open polymorphic descriptor with no type parameters, whose elements
                // come from a BuilderAction of kind 20 bound to the handler, then wraps it with
                // the handler's base class.
                val descriptor = Descriptors.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    arrayOf<SerialDescriptor>(),
                    BuilderAction(param, 20)
                )
                ContextualDescriptor(descriptor, param.baseClass)
            }

            15 -> {
                val predicate = target as ClickState
                // onAction runs only while consumed is false, and a null onAction is skipped.
                if (!(predicate.consumed.value as Boolean)) {
                    predicate.onAction?.invoke()
                }
                Unit
            }

            16 -> {
                val nameProvider = target as PreferencesFileProducer
                val file = nameProvider.invoke() as File
                // With no dot in the name the extension is empty, so the check fails. For example,
                // "settings.preferences_pb" passes, while "prefs" throws IllegalStateException.
                val extension = file.name.substringAfterLast('.', "")
                check(extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for" +
                        " Preferences file: preferences_pb"
                }
                file.absoluteFile
            }

            17 -> {
                val primary = target as BuiltDescriptor
                // The hash is built from both the descriptor and its type parameters.
                DescriptorHashing.hashCodeOf(primary, primary.typeParameters)
            }

            18 -> {
                val ctx = target as DeviceIdProvider
                // Each lookup runs inside runCatching, so a thrown exception or a null value
                // becomes an empty string after trimming.
                val adId = kotlin.runCatching {
                    Settings.Secure.getString(ctx.context.contentResolver, "advertising_id")
                }.getOrNull()?.trim()?.toString() ?: ""
                val androidId = kotlin.runCatching {
                    Settings.Secure.getString(ctx.context.contentResolver, "android_id")
                }.getOrNull()?.trim()?.toString() ?: ""

                // The advertising id wins, then the Android id. Only when both are empty is a
                // random UUID used, and that UUID is new on every call.
                if (adId.isNotEmpty()) {
                    "fire_advertising_id:$adId"
                } else if (androidId.isNotEmpty()) {
                    "fire_android_id:$androidId"
                } else {
                    "fire_installation_id:${UUID.randomUUID()}"
                }
            }

            19 -> {
                val original = target as SingletonSerializer
                // Builds an object-kind descriptor named kotlin.Unit with no type parameters,
                // whose elements come from a BuilderAction of kind 21.
                Descriptors.build(
                    "kotlin.Unit",
                    StructureKinds.OBJECT,
                    arrayOf<SerialDescriptor>(),
                    BuilderAction(original, 21)
                )
            }

            20 -> (target as Array<*>).iterator()
            21 -> (target as Iterable<*>).iterator()
            // Kinds 22 to 26 each pass the controller to a static method on that controller's own
            // class and return whatever that method yields.
            22 -> CredentialProviderBeginSignInController.t(target as CredentialProviderBeginSignInController)
            23 -> CredentialProviderCreatePasswordController.c(target as CredentialProviderCreatePasswordController)

            24 -> {
                val controller = target as CredentialProviderCreatePublicKeyCredentialController
                CredentialProviderCreatePublicKeyCredentialController.i(controller)
            }

            25 -> {
                val controller = target as CredentialProviderGetSignInIntentController
                CredentialProviderGetSignInIntentController.v(controller)
            }

            26 -> {
                val controller = target as CreateDigitalCredentialController
                CreateDigitalCredentialController.e(controller)
            }

            27 -> androidx.lifecycle.a0_2.g(target as androidx.lifecycle.o0_2)
            28 -> com.valsafen.android.internal.cache.media3.f_2.a(target as com.valsafen.android.internal.cache.media3.f_2)
            else -> {
                // Every kind not matched above ends here and requires target to be of this type.
                val controller = target as com.valsafen.android.internal.network.urlconnection.e_2
                com.valsafen.android.internal.network.urlconnection.e_2.a(controller)
            }
        }
}
