/*
 * Packs a set of zero-argument behaviors into one action. receiver is the single captured value,
 * and caseIndex picks the branch that invoke runs, casting receiver to the type that branch
 * expects. Many branches are lazy factories or message builders that return a value, such as a
 * logger-backed object, a formatted log string, a database helper or an input connection. Others
 * run side effects on layout nodes, stores, traces or files and return Unit or a Boolean. Every
 * branch casts receiver unchecked, so a wrong pairing of index and receiver throws
 * ClassCastException when invoked, and any index outside 0 to 28 falls into the timing branch.
 */
package app.callbacks

import android.database.sqlite.SQLiteOpenHelper
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import collections.ComposeCollections
import core.ContextInfo
import counters.CounterState
import database.SqliteConfig
import database.SqliteOpenHelperImpl
import logging.DataCategory
import features.FeatureDescriptor
import fileutil.FileMigrationUtils
import formatting.StringFormatter
import frames.FrameScheduler
import frames.ValueHolder
import functions.NoArgAction
import identity.AnonymousIdProvider
import input.FileSyncTask
import app.core.InputConnectionHolder
import app.core.SdkHelper
import layout.ModifierHost
import layout.SlotState
import listeners.ListenerConfig
import logging.MigrationRunner
import metrics.TimingResult
import migration.DirectoryMergeTask
import migration.PendingTask
import migrationlog.DirMigrationAction
import ndk.NdkCrashReport
import network.NetworkHolder
import node.NodeState
import platform.ManagedValueHolder
import positioning.PositionedCallback
import queues.BackPressureQueue
import requests.RequestBuilder
import app.retain.RetainedValueStore
import runtimelog.ComposeLogger
import sdkcore.SdkCoreHolder
import sdkevents.SdkEventListener
import serialization.SerializableModel
import site.SiteResolutionEvent
import stringext.StringExtensions
import stringutil.StringBuilderUtils
import suppliers.DataSupplier
import timing.TimingState
import tracking.RequestInfo
import useragent.UserAgentHolder
import viewstate.ViewStateHolder
import java.io.File
import java.util.Locale

class DispatchingThunk(
    val receiver: Any,
    val caseIndex: Int,
) : NoArgAction {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> extensions.ExtensionHolder((receiver as FeatureHolder).core.logger())
            1 -> RequestBuilder((receiver as NetworkHolder).core.logger())
            2 -> (receiver as ValueHolder).value
            3 -> (receiver as FrameScheduler).current()
            // Locale.US keeps the message the same whatever the device locale. The model's simple
            // class name fills %s.
            4 -> String.format(Locale.US, "Error serializing %s model", (receiver as SerializableModel).javaClass.simpleName)
            5 -> {
                val slot = receiver as SlotState
                // The slot's task is cancelled only while active is false. An active slot, or a
                // missing task, leaves everything unchanged.
                if (!(slot.active.value as Boolean)) {
                    val task = slot.task
                    if (task != null) {
                        task.cancel()
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    Unit
                }
            }
            6 -> {
                val state = (receiver as ModifierHost).state()
                val root = state.root
                // Compares the root's current child count with the count the state last recorded.
                // Only a difference triggers the slot flagging and the remeasure request below.
                val childCount = (root.childList() as CounterState).vector.size
                if (state.knownChildCount != childCount) {
                    val slots = state.slots
                    val items = slots.items
                    val controlWords = slots.controlWords
                    // The final control word is not scanned as a group. With fewer than two words,
                    // lastGroup is negative and no slot is visited.
                    val lastGroup = controlWords.size - 2
                    // Flags every occupied entry of the slot map, eight control bytes per word.
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = controlWords[group]
                            // The mask holds the top bit of each byte. A byte keeps that bit here
                            // only when its top bit is set and its lowest bit is clear, so a
                            // result equal to the mask means the word has no occupied byte and the
                            // group is skipped.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Before lastGroup, group minus lastGroup is negative, its inverse
                                // has a clear sign bit, and 8 bytes are read. At group ==
                                // lastGroup, (0).inv() is -1 and ushr 31 gives 1, so 7 bytes are
                                // read. For example, with 3 control words lastGroup is 1: group 0
                                // reads 8 bytes and group 1 reads 7.
                                val slotsInGroup = 8 - (((group - lastGroup).inv()) ushr 31)
                                for (index in 0..<slotsInGroup) {
                                    // A control byte below 128 has its top bit clear, which marks
                                    // an occupied slot. Its item index is group times 8 plus the
                                    // byte's position, and shifting the word by 8 brings the next
                                    // byte down.
                                    if ((0xffL and word) < 128L) {
                                        (items[(group shl 3) + index] as SlotState).needsUpdate = true
                                    }
                                    word = word shr 8
                                }
                                // Only the last group reads fewer than 8 bytes, so the scan stops
                                // after it. A skipped last group stops through the lastGroup check
                                // below instead.
                                if (slotsInGroup != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // A lookahead remeasure is requested when a lookahead root exists, and a plain
                    // remeasure otherwise. In both cases nothing is requested while the relevant
                    // pass is already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.delegate.pending) {
                            NodeState.requestLookaheadRemeasure(root, false, 7)
                            Unit
                        } else {
                            Unit
                        }
                    } else if (!root.isPending()) {
                        NodeState.requestRemeasure(root, false, 7)
                        Unit
                    } else {
                        Unit
                    }
                } else {
                    Unit
                }
            }
            7 -> StringFormatter.concat(
                "Unable to clear the NDK crash report file: ",
                ((receiver as NdkCrashReport).file as File).absolutePath
            )
            8 -> "No SDK instance is available, skipping tracking timing information of request with url " +
                (receiver as RequestInfo).request.url + "."
            9 -> {
                val delegate = (receiver as NodeState).delegate
                // The measure pass is always invalidated, and the lookahead pass only when it is
                // non-null.
                delegate.measurePass.invalidated = true
                val lookaheadPass = delegate.lookaheadPass
                if (lookaheadPass != null) {
                    lookaheadPass.invalidated = true
                    Unit
                } else {
                    Unit
                }
            }
            10 -> {
                val store = (receiver as ManagedValueHolder).owner.store as RetainedValueStore
                // Nothing happens while an add is pending. Otherwise a store that is already dirty
                // is reported first, and every entry then clears the store and sets dirty. For
                // example, a first entry sees dirty false, gives no report, and leaves dirty true;
                // a second entry without a reset reports.
                if (!store.hasPendingAdd) {
                    if (store.dirty) {
                        ComposeLogger.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                        Unit
                    } else {
                        Unit
                    }
                    store.clearAll()
                    store.dirty = true
                    Unit
                } else {
                    Unit
                }
            }
            11 -> (receiver as SdkCoreHolder).coreState().value
            12 -> String.format(Locale.US, "SDK core already has \"%s\" listener registered.", receiver as SdkEventListener)
            13 -> String.format(
                Locale.US,
                "Feature \"%s\" is being registered, but no SDK instance is available. Make sure the SDK is properly initialized.",
                (receiver as FeatureDescriptor).getName()
            )
            14 -> {
                // A null or non-ContextInfo value in contextRef yields null instead of throwing.
                val current = (receiver as ViewStateHolder).contextRef.get()
                current as? ContextInfo
            }
            15 -> (receiver as DataSupplier).supply()
            16 -> "Unable to find host for site " + (receiver as SiteResolutionEvent).site + "; we will retry later."
            17 -> {
                // The http.agent system property can be absent, and that is treated the same as an
                // empty value.
                val property = System.getProperty("http.agent")
                val holder = receiver as UserAgentHolder
                var s: String?
                if (property != null) {
                    val builder = StringBuilder()
                    val length = property.length
                    for (i in 0..<length) {
                        val charAt = property[i]
                        if (charAt == '\t' || ' ' <= charAt && charAt < '\u007f') {
                            builder.append(charAt)
                            Unit
                        }
                    }
                    s = builder.toString()
                } else {
                    s = null
                }
                if (s == null) {
                    s = ""
                }
                // A missing property, or one that is blank after filtering, is replaced by a built
                // string. That string is the prefix and sdkVersion, then " (Linux; U; Android "
                // with osVersion and "; ", then the model, " Build/", the buildId and ")".
                if (StringExtensions.isBlank(s)) {
                    val device = holder.device
                    val osVersion = device.osVersion()
                    val model = device.model()
                    val buildId = device.buildId()
                    val builder = StringBuilder("Datadog/")
                    StringBuilderUtils.appendAll(builder, holder.sdkVersion, " (Linux; U; Android ", osVersion, "; ")
                    s = StringBuilderUtils.appendAllToString(builder, model, " Build/", buildId, ")")
                    Unit
                } else {
                    Unit
                }
                s
            }
            18 -> String.format(
                Locale.US,
                "RUM feature received an event with unknown value of \"type\" property=%s.",
                (receiver as Map<*, *>)["type"]
            )
            19 -> {
                // pending is cleared before dispatch. The finally block ends the trace section
                // even when dispatch throws, so every beginSection is paired with an endSection.
                val callback = receiver as PositionedCallback
                callback.pending = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    callback.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            20 -> {
                val config = receiver as SqliteConfig
                val name = config.name
                val context = config.context
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is given and
                // useNoBackupDirectory is set. In that case the helper gets an absolute path under
                // noBackupFilesDir; otherwise the name is passed as is, including null.
                if (name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val fileName = config.name
                    val absolutePath = File(noBackupFilesDir, fileName).absolutePath
                    val listenerConfig = ListenerConfig(19)
                    val callback = config.callback
                    val allowDataLoss = config.allowDataLoss
                    helper = SqliteOpenHelperImpl(context, absolutePath, listenerConfig, callback, allowDataLoss)
                } else {
                    val listenerConfig = ListenerConfig(19)
                    val callback = config.callback
                    val allowDataLoss = config.allowDataLoss
                    val fileName = config.name
                    helper = SqliteOpenHelperImpl(context, fileName, listenerConfig, callback, allowDataLoss)
                }
                // Write-ahead logging is set after construction in both branches, before the
                // helper is returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            21 -> (receiver as AnonymousIdProvider).source.get()
            22 -> String.format(
                Locale.US,
                "The computed duration for your resource: %s was 0 or negative. In order to keep the resource event we forced it to 1ns.",
                (receiver as com.datadog.android.rum.internal.domain.scope.c_2).c
            )
            23 -> {
                // Looks up the input method service through the View's context. The cast throws if
                // the service is not an InputMethodManager.
                val systemService = ((receiver as SdkHelper).first as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            24 -> {
                val view = (receiver as InputConnectionHolder).view as View
                // Passing false as fullEditor creates a connection that is not a full editor for
                // the view.
                BaseInputConnection(view, false)
            }
            25 -> {
                val task = receiver as DirectoryMergeTask
                val mover = task.mover
                val srcDir = task.srcDir
                val destDir = task.destDir
                val logger = mover.logger
                val srcExists = FileMigrationUtils.exists(srcDir, logger)
                val maintainer = DataCategory.MAINTAINER
                var result = true
                // A missing source directory counts as success; any other failed check yields false.
                if (!srcExists) {
                    val message = DirMigrationAction(srcDir, 7)
                    MigrationRunner.log(mover.logger, 3, maintainer, message, null, false, 56)
                } else {
                    val srcIsDirectory = FileMigrationUtils.isDirectory(srcDir, logger)
                    val telemetry = DataCategory.TELEMETRY
                    // The do-while(false) runs once and serves as a block that break@checks can
                    // leave. Each failed destination check logs and jumps to result = false, while
                    // the copy path returns from invoke directly, so the line after the loop runs
                    // only on failure.
                    checks@ do {
                        if (srcIsDirectory) {
                            if (!FileMigrationUtils.exists(destDir, logger)) {
                                if (!FileMigrationUtils.mkdirs(destDir, logger)) {
                                    val targets = ComposeCollections.asList(arrayOf(maintainer, telemetry))
                                    val message = DirMigrationAction(srcDir, 9)
                                    MigrationRunner.logMany(mover.logger, 5, targets, message, null, 56)
                                    break@checks
                                }
                            } else if (!FileMigrationUtils.isDirectory(destDir, logger)) {
                                val targets = ComposeCollections.asList(arrayOf(maintainer, telemetry))
                                val message = DirMigrationAction(destDir, 10)
                                MigrationRunner.logMany(mover.logger, 5, targets, message, null, 56)
                                break@checks
                            }
                            // A null listing is treated as an empty directory, which returns true.
                            // Each file goes through safeCall with a FileSyncTask for the same
                            // name under destDir. The first false result stops the loop and
                            // returns false, and the remaining files are not processed.
                            val files = FileMigrationUtils.listFiles(srcDir, logger) ?: emptyArray<File>()
                            for (file in files) {
                                val name = file.name
                                val destFile = File(destDir, name)
                                if (!(FileMigrationUtils.safeCall(file, false, logger, FileSyncTask(destFile, 16)) as Boolean)) {
                                    result = false
                                    break
                                }
                            }
                            return result
                        } else {
                            // A source that exists but is not a directory is logged and ends as
                            // false.
                            val targets = ComposeCollections.asList(arrayOf(maintainer, telemetry))
                            val message = DirMigrationAction(srcDir, 8)
                            MigrationRunner.logMany(mover.logger, 5, targets, message, null, 56)
                        }
                    } while (false)
                    result = false
                }
                result
            }
            26 -> {
                val task = receiver as PendingTask
                // Runs the task's action on its target and returns whatever run returns.
                task.action.run(task.target)
            }
            27 -> StringFormatter.prefixed((receiver as BackPressureQueue).capacity, "BackPressuredBlockingQueue reached capacity:")
            28 -> "Dropped scheduled item in LoggingScheduledThreadPoolExecutor queue: " + (receiver as Runnable)
            else -> {
                val timestamp = (receiver as TimingState).timestamp
                TimingResult(timestamp)
            }
        }
    }
}
