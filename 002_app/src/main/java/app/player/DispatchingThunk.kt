/*
 * Packs many unrelated one-shot operations behind one no-argument action. The constructor fixes an
 * integer case and two untyped values, and invoke later casts those values to the types that case
 * expects and runs it. The three fields are read-only and no case keeps state in this object, so
 * every effect lands on the target or argument objects or in the returned value. A target or
 * argument of the wrong type for the chosen case only shows up when invoke runs, as a
 * ClassCastException from the cast.
 */
package app.player

import android.content.Context

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController

import com.valsafen.android.internal.util.ResultCallback

import java.io.File
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.jvm.internal.Ref

import kotlinx.serialization.descriptors.SerialDescriptor

import app.core.Client
import concurrent.AtomicCounter
import editing.PendingText
import editing.TextBuilder
import functions.NoArgAction
import functions.OneArgAction
import handlers.ErrorHandler
import holders.RegistryHolder
import jsonformat.AlternativeNames
import jsonformat.JsonFormat
import jsonformat.NameTransformer
import jsonnames.JsonNamesSupport
import jsonnames.JsonNamingException
import listutil.ListPicks
import lists.ItemContent
import lists.ItemListState
import lists.ItemProvider
import modifier.LocalConsumerNode
import modifier.OutlineNode
import nav.EntryStackState
import nav.StackEntry
import navhost.EntryNavigator
import nodes.DrawingScope
import nodes.NodeLocals
import platform.PlatformLocals
import ranges.IndexRange
import runtime.Callback
import runtime.ElementConsumer
import runtime.IntStateCell
import runtime.ValueHolder
import runtime.ValueState
import saveable.SaveEntry
import saveable.SaveRegistry
import scatter.HashedSet
import serial.EnumCodec
import serial.EnumTypeDescriptor
import styled.StyledText
import text.MatcherResult
import text.RegexHolder

/**
 * Runs one of several small actions, chosen by [caseId], on a target and an argument.
 */
class DispatchingThunk(
    val caseId: Int,
    val target: Any?,
    val argument: Any?,
) : NoArgAction {

    // The flag is not used; this constructor always selects case 4.
    constructor(state: EntryStackState, entry: StackEntry, flag: Boolean) : this(4, state, entry)

    /**
     * Each branch casts target and argument to the types it needs and evaluates to its result,
     * which is Unit for the side-effect-only branches. Any caseId outside 0 through 28, including
     * a negative one, falls to the final else branch.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val _this_ = target as IntStateCell
            // The read and the write are two separate calls, for example a stored 3 is read and
            // then 4 is written. The argument state is set to false only after the counter has
            // been updated.
            _this_.writeValue(_this_.readValue() + 1)
            writeFlag(argument as ValueState, false)
            Unit
        }
        // Forwards both values unchanged and returns whatever that call returns.
        1 -> com.valsafen.android.internal.integration.c_2.a(
            target as com.valsafen.android.internal.integration.c_2,
            argument as ResultCallback<Unit>,
        )
        2 -> {
            val _this_ = target as OutlineNode
            val d = _this_.shape
            val c = argument as DrawingScope
            // Recomputes the outline from the node's shape using the drawing scope's current
            // canvas size and layout direction, and replaces the node's stored outline.
            _this_.outline = d.createOutline(c.canvasState.currentSize(), c.layoutDirection, c)
            Unit
        }
        3 -> {
            val key = PlatformLocals.localValue
            // The value is read for the node passed as argument, so the same key can give
            // different values for different nodes.
            val value = NodeLocals.currentValueOf(argument as LocalConsumerNode, key)
            (target as Ref.ObjectRef<Any?>).element = value
            Unit
        }
        4 -> {
            val _this_ = target as EntryStackState
            val entry = argument as StackEntry
            // Holding the state's lock keeps the read of the back stack and the following update
            // together.
            synchronized(_this_.lock) {
                val backStack = _this_.backStack
                val entries = backStack.value as Iterable<*>
                // Keep the entries that come before the given one.
                val kept = ArrayList<Any?>()
                for (item in entries) {
                    // Matching uses equality, so the given entry and everything after it are
                    // dropped. For example, [A, B, C, D] with C leaves [A, B], and A leaves an
                    // empty list. If no entry matches, every entry is kept.
                    if ((item as StackEntry) == entry) {
                        break
                    }
                    kept.add(item)
                }
                backStack.updateState(null, kept)
            }
            Unit
        }
        5 -> {
            (target as EntryNavigator).handleEntry(argument as StackEntry, false)
            Unit
        }
        6 -> {
            val _this_ = target as RegexHolder
            val input = argument as String
            val matchResult = _this_.nativePattern.matcher(input)
            // The search starts at index 0, so a match anywhere in the input counts. The branch
            // returns null when nothing matches, and otherwise a result that wraps the matcher and
            // the original input.
            if (!matchResult.find(0)) null else MatcherResult(matchResult, input)
        }
        7 -> {
            val content = (target as ValueHolder).value as ItemContent
            val listState = argument as ItemListState
            // The range is read once here, so the error handler gets the range current at this
            // call, not later values.
            val range = listState.positionState.rangeState.value as IndexRange
            val errorHandler = ErrorHandler(range, content)
            // Builds a new provider on each call from the held content, the list state and that
            // handler.
            ItemProvider(listState, content, errorHandler)
        }
        8 -> {
            val registry = target as SaveRegistry
            val entry = argument as SaveEntry
            // The holder always starts with an empty map alongside the registry and entry.
            RegistryHolder(registry, emptyMap(), entry)
        }
        9 -> {
            val _this_ = target as PendingText?
            var text: StyledText? = null
            if (_this_ != null) {
                val transforms = _this_.transforms
                // With no transforms the stored text is used as it is. Otherwise each transform
                // edits one shared builder in list order, so a later transform sees the changes of
                // the earlier ones.
                if (transforms.isEmpty()) {
                    text = _this_.text
                } else {
                    val builder = TextBuilder(_this_.text)
                    val size = transforms.size
                    for (i in 0 until size) {
                        (transforms.get(i) as OneArgAction).invoke(builder)
                    }
                    text = builder.text
                }
                // The result is written back into the pending object, so its text afterwards holds
                // the transformed version.
                _this_.text = text
            }
            // A null target produces no text, and then the argument is returned in its place.
            text ?: argument as StyledText
        }
        10 -> {
            val context = target as Context
            val fileName = "debug_settings".plus(".preferences_pb")
            // Only builds the path, which resolves to datastore/debug_settings.preferences_pb
            // under the app's files directory. Nothing here reads, creates or checks the file.
            val file = File(context.applicationContext.filesDir, "datastore/".plus(fileName))
            file
        }
        11 -> {
            val codec = target as EnumCodec
            var descriptor = codec.overriddenDescriptor
            // An overridden descriptor wins outright. Otherwise a new one is named after the
            // argument and gets one element per enum value, in the order of the values array. For
            // example, two values give an element count of 2 with elements added as RED then
            // GREEN.
            if (descriptor == null) {
                val values = codec.values
                descriptor = EnumTypeDescriptor(argument as String, values.size)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
            }
            descriptor
        }
        12 -> {
            val _this_ = target as Client
            val counter = _this_.counter as AtomicCounter
            // The callback runs only when the counter reads exactly zero at this moment; any other
            // value makes this branch do nothing.
            if (counter.get() == 0) (argument as Callback).invoke()
            Unit
        }
        13 -> {
            // Passes every element of the occupied slots to the consumer.
            val set = target as HashedSet
            val elements = set.elements
            val metadata = set.metadata
            // Metadata is read one 64-bit word at a time. With 3 words lastIndex is 1, so words 0
            // and 1 are visited, and fewer than 2 words means nothing is visited.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slot = metadata[index]
                    // Words that fail this masked test are skipped whole, without looking at their
                    // bytes one by one.
                    if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // For every word before lastIndex the difference is negative, its inverse
                        // has a clear sign bit and count is 8. When index equals lastIndex the
                        // inverse of 0 is -1, so count is 7.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                            // Each byte of the word is checked from the low end, and the shift
                            // below moves the next byte down. A byte below 128 sends element index
                            // times 8 plus offset to the consumer, for example word 2 byte 3 gives
                            // element 19.
                            if ((slot and 0xffL) < 128L) {
                                val element = elements[(index shl 3) + offset]
                                (argument as ElementConsumer).consume(element)
                            }
                            slot = slot shr 8
                        }
                        // A count other than 8 occurs only on the last word, so the loop stops
                        // there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index += 1
                }
            }
            Unit
        }
        14 -> {
            val namesMap: LinkedHashMap<String, Int> = LinkedHashMap()
            val json = argument as JsonFormat
            val configuration = json.configuration
            val descriptor = target as SerialDescriptor
            // The strategy may be null, and then only alternative names are collected.
            val strategy = JsonNamesSupport.namingStrategyFor(json, descriptor)
            val count = descriptor.elementsCount
            for (index in 0 until count) {
                val annotations = descriptor.getElementAnnotations(index)
                val matching = ArrayList<Any?>()
                for (annotation in annotations) {
                    if (annotation is AlternativeNames) {
                        matching.add(annotation)
                    }
                }
                // Only AlternativeNames annotations on the element are gathered, and whatever
                // pickOrNull returns from them supplies the extra names.
                val alternative = ListPicks.pickOrNull(matching) as AlternativeNames?
                if (alternative != null) {
                    for (name in alternative.names) {
                        // Every name maps to the element's index. For example, element 0 with
                        // alternative names uid and user gives uid to 0 and user to 0, each
                        // entered through putOrThrow.
                        JsonNamesSupport.putOrThrow(namesMap, descriptor, name, index)
                    }
                }
                val transformed = if (strategy != null) {
                    strategy.serialNameFor(descriptor, descriptor.getElementName(index))
                } else {
                    null
                }
                if (transformed != null) {
                    JsonNamesSupport.putOrThrow(namesMap, descriptor, transformed, index)
                }
            }
            // When no names were gathered, a shared empty map is returned instead of the new map.
            if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
        }
        15 -> {
            val usedNames: LinkedHashSet<String> = LinkedHashSet()
            val descriptor = target as SerialDescriptor
            val count = descriptor.elementsCount
            // Slot i of the returned array holds element i's transformed name.
            val transformedNames = arrayOfNulls<String>(count)
            for (index in 0 until count) {
                val serialName = descriptor.getElementName(index)
                val transformed = (argument as NameTransformer).serialNameFor(descriptor, serialName)
                // The set add returns false when the name was already produced by an earlier
                // element. For example, if elements 0 and 1 both transform to name, element 1
                // throws and no later element is processed.
                if (!usedNames.add(transformed)) {
                    val message = androidx.fragment.app.A0_2.j(
                        "The transformed name '", transformed, "' for property ", serialName,
                        " already exists in ",
                    ).append(descriptor).toString()
                    throw JsonNamingException(message, 1)
                }
                transformedNames[index] = transformed
            }
            transformedNames
        }
        // Branches 16 through 28 and the else branch forward the target and argument to a static
        // member of the named controller class, casting each to the type that member takes. Each
        // branch returns whatever that member returns.
        16 -> CredentialProviderBeginSignInController.h(target as CredentialProviderBeginSignInController, argument as GetCredentialResponse)
        17 -> CredentialProviderBeginSignInController.o(target as CredentialProviderBeginSignInController, argument as Ref.ObjectRef<*>)
        18 -> CredentialProviderBeginSignInController.f(target as CredentialProviderBeginSignInController, argument as GetCredentialUnknownException)
        19 -> CredentialProviderCreatePasswordController.f(target as CredentialProviderCreatePasswordController, argument as CreateCredentialResponse)
        20 -> CredentialProviderCreatePasswordController.m(target as CredentialProviderCreatePasswordController, argument as CreateCredentialException)
        21 -> CredentialProviderCreatePublicKeyCredentialController.e(target as CredentialProviderCreatePublicKeyCredentialController, argument as CreateCredentialResponse)
        22 -> CredentialProviderGetSignInIntentController.j(target as CredentialProviderGetSignInIntentController, argument as GetCredentialResponse)
        23 -> CredentialProviderGetSignInIntentController.q(target as CredentialProviderGetSignInIntentController, argument as Ref.ObjectRef<*>)
        24 -> CredentialProviderGetSignInIntentController.m(target as CredentialProviderGetSignInIntentController, argument as GetCredentialUnknownException)
        25 -> CredentialProviderGetSignInIntentController.e(target as CredentialProviderGetSignInIntentController, argument as GetCredentialUnsupportedException)
        26 -> CreateDigitalCredentialController.g(target as CreateDigitalCredentialController, argument as CreateCredentialException)
        27 -> CreateDigitalCredentialController.p(target as CreateDigitalCredentialController, argument as CreateCredentialResponse)
        28 -> CreatePasswordCredentialController.l(target as CreatePasswordCredentialController, argument as CreateCredentialResponse)
        else -> CreatePasswordCredentialController.n(target as CreatePasswordCredentialController, argument as CreateCredentialException)
    }
}
