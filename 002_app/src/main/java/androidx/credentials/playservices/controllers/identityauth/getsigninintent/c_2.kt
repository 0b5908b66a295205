/*
 * Packs many unrelated deferred actions into one Runnable. The kind field selects a branch, and
 * target and argument are cast to whatever types that branch expects, so callers must pair them
 * correctly or run() throws ClassCastException. Nothing is computed at construction; all work
 * happens when an executor or handler calls run(). Branches include forwarding credential results
 * to controllers, binding views, classifying connectivity, completing futures, releasing a lock
 * after a task, and applying a player state update once all pending operation acks have arrived.
 */
package androidx.credentials.playservices.controllers.identityauth.getsigninintent

import trackers.ConstraintSource
import logging.Logger
import sync.FileSyncTask
import screens.ScreenCallback
import logging.DataCategory
import logging.StorageLocation
import telemetry.Tags
import handlers.ResultHandler
import handlers.ResultHandlers
import teams.Team
import defaults.Defaults
import updates.ConstraintUpdate
import app.broadcast.StatusReceiver
import chart.ChartData
import helpers.SparseArrayHelper
import sdk.Response
import app.core.SdkHelper
import app.player.LifecycleEventAdapter
import player.ArrayTimeline
import player.PlaybackState
import player.PlayerController
import player.TrackHolder
import constraints.ConstraintController
import activity.LifecycleHost
import activity.ObserverTarget
import fonts.FontLoader
import core.AppLogger
import core.Failure
import requests.PendingTask
import requests.RequestExecutor
import binding.ViewBinder
import locks.Lock
import messages.Messages
import logging.MigrationRunner
import events.ResultEvent
import audio.EventFactory
import util.Checks
import util.ExecutorHolder
import util.LooperHandler
import util.Refreshable
import util.ResultConsumer
import util.TelephonyListener
import util.ValueUpdate
import futures.FutureSource
import concurrent.FailedState
import concurrent.FutureBase
import concurrent.ResultFuture
import collections.ComposeCollections
import rum.RumEventState
import constants.Constants
import errors.ErrorHandler
import errors.ErrorTarget
import errors.Origin
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.lifecycle.g0_2
import androidx.media3.common.d0_2
import androidx.media3.exoplayer.source.L_2
import androidx.media3.exoplayer.source.W_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.valsafen.android.api.event.Event
import com.valsafen.android.api.player.AspectRatio
import com.valsafen.android.internal.cache.model.collection.q_2
import com.valsafen.android.internal.view.f_2
import com.valsafen.android.internal.view.j_2
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import java.util.Arrays
import java.util.concurrent.Executor

/**
 * The three fields are fixed at construction. Any kind outside 0 to 28 falls through to the player
 * branch, so an unexpected kind still casts target to PlayerController.
 */
class c_2(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
  @JvmField val argument: Any?,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> CredentialProviderGetSignInIntentController.u(target as CredentialProviderGetSignInIntentController, argument as GetCredentialUnsupportedException)
      1 -> CreateDigitalCredentialController.n(target as CreateDigitalCredentialController, argument as CreateCredentialResponse)
      2 -> CreatePasswordCredentialController.h(target as CreatePasswordCredentialController, argument as CreateCredentialResponse)
      // Unlike its neighbours, this branch receives the caller's callback rather than a controller
      // instance as target.
      3 -> CreatePublicKeyCredentialController.m(target as CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>, argument as CreateCredentialException)
      4 -> CreatePublicKeyCredentialController.q(target as CreatePublicKeyCredentialController, argument as CreateCredentialResponse)
      5 -> (target as ResultConsumer<L_2>).accept(argument as L_2)
      6 -> (target as W_2).k(argument as Team)
      7 -> (target as com.valsafen.android.internal.event.a_2).a(argument as Event<*>)
      8 -> f_2.a(target as f_2, argument as Surface)
      9 -> com.valsafen.android.internal.view.i_2.a(target as com.valsafen.android.internal.view.i_2, argument as View)
      10 -> j_2.a(target as j_2, argument as AspectRatio)
      11 -> {
        val t = target as LifecycleHost
        val v = argument as ObserverTarget
        // Registers a LifecycleEventAdapter, built from 2, the observer and the host, on the
        // host's own lifecycle.
        t.lifecycle.a(LifecycleEventAdapter(2, v, t))
      }
      12 -> {
        val t = target as SdkHelper
        val v = argument as g0_2
        // The event is logged only when the helper's first value is a non-null Logger; otherwise
        // this branch does nothing.
        val l = t.first as Logger?
        if (l != null) AppLogger.log("VZBSDK_AppAdapter", "Invoked onEvent with event = $v")
      }
      13 -> {
        // A null view id is passed when there is no scope, when the scope's status is 1, or when
        // its id equals RumEventState.EMPTY_ID; any other scope passes its id through.
        val scope = (target as DatadogRumMonitor).f.d()
        var viewId: String? = null
        if (scope != null) {
          val s = scope.c()
          if (s.status != 1) {
            val emptyId = RumEventState.EMPTY_ID
            val id = s.id
            if (id != emptyId) {
              viewId = id
            }
          }
        }
        (argument as FileSyncTask).invoke(viewId)
      }
      14 -> (target as RequestExecutor).execute(argument as Response, false)
      15 -> {
        val t = target as PendingTask
        val v = argument as ResultFuture
        // Cancels the dependent future only when the upstream future is in FailedState; otherwise
        // neither future is touched.
        if ((t.future as FutureBase).state is FailedState) v.cancel(true)
      }
      16 -> (target as ViewBinder).bind(argument as View)
      17 -> {
        val r = argument as Runnable
        val lock = target as Lock
        // The finally block releases the lock even when the task throws; the exception still
        // propagates out of run().
        try {
          r.run()
        } finally {
          lock.release()
        }
      }
      18 -> SparseArrayHelper.fill(target as ChartData, argument as LongSparseArray<*>)
      19 -> {
        val r = argument as ConstraintSource
        (target as List<ConstraintController>).forEach { ct ->
          val value = r.currentState
          ct.cachedValue = value
          ct.updateCallback(ct.callback, value)
        }
      }
      20 -> {
        // The static field is assigned before refresh() so the refresh can see the manager; it is
        // null when the service lookup returns nothing.
        EventFactory.audioManager = (target as Context).getSystemService("audio") as AudioManager?
        (argument as Refreshable).refresh()
      }
      21 -> {
        val t = target as ScreenCallback
        val res = argument as q_2
        // The new value is stored even if the update is never posted; posting only happens while
        // the handler's looper thread is still alive.
        val newValue = res.apply(t.value)
        t.value = newValue
        val update = ValueUpdate(t, newValue, 1)
        val looperHandler = t.handler as LooperHandler
        // Posting to a handler whose thread has died would be dropped
        if (looperHandler.handler.looper.thread.isAlive) {
          looperHandler.post(update)
        }
      }
      22 -> {
        val t = target as ExecutorHolder
        val it2 = IntentFilter()
        it2.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Each run of this branch registers a fresh receiver for connectivity changes with the
        // given context.
        val connectivityReceiver = StatusReceiver(t, 16)
        (argument as Context).registerReceiver(connectivityReceiver, it2)
      }
      23 -> {
        val t = (target as StatusReceiver).additionalData as ExecutorHolder
        val ctxt = argument as Context
        val connectivityManager = ctxt.getSystemService("connectivity") as ConnectivityManager?
        // 0 when the state can't be read, 1 when there is no connected network
        val netState: Int = run {
          if (connectivityManager == null) return@run 0
          // A SecurityException from reading the active network is treated the same as a missing
          // ConnectivityManager and yields 0.
          val baseNetworkInfo: NetworkInfo? = try {
            connectivityManager.getActiveNetworkInfo()
          } catch (e: SecurityException) {
            return@run 0
          }
          if (baseNetworkInfo == null || !baseNetworkInfo.isConnected) return@run 1
          when (baseNetworkInfo.type) {
            // Types 0, 4 and 5 are Android's mobile network types, so the code depends on the
            // radio subtype. For example, subtype 13 (LTE) gives 5, and subtype 20 (NR) gives 9
            // only on API 29 or later, otherwise 0.
            0, 4, 5 ->
              when (baseNetworkInfo.subtype) {
                1 -> 3
                2 -> 3
                3 -> 4
                4 -> 4
                5 -> 4
                6 -> 4
                7 -> 4
                8 -> 4
                9 -> 4
                10 -> 4
                11 -> 4
                12 -> 4
                13 -> 5
                14 -> 4
                15 -> 4
                20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                17 -> 4
                18 -> 2
                else -> 6
              }
            // Type 6 (WiMAX) shares 5 with LTE, type 9 (Ethernet) gives 7, and type 1 (Wi-Fi)
            // gives 2, the same code as mobile subtype 18.
            6 -> 5
            9 -> 7
            1 -> 2
            else -> 8
          }
        }
        // On API 31 or later a result of 5 is not reported here directly. A TelephonyListener is
        // registered and at once unregistered, and only a RuntimeException during that exchange
        // falls back to reporting 5.
        if (Build.VERSION.SDK_INT >= 31 && netState == 5) {
          try {
            val tm = ctxt.getSystemService("phone") as TelephonyManager
            var callback: TelephonyListener = TelephonyListener(t)
            tm.registerTelephonyCallback(t.executor as Executor, callback)
            tm.unregisterTelephonyCallback(callback)
          }
          catch (e: RuntimeException) {
            t.updateNetworkType(5)
          }
        } else {
          t.updateNetworkType(netState)
        }
      }
      24 -> {
        val t = target as FutureSource
        val v = argument as ResultFuture
        // A failed upstream cancels the result; otherwise the applier is started and the result
        // future is chained to it.
        if ((t.callback as FutureBase).state is FailedState) (v as FutureBase).cancel(true)
        else v.setFuture(t.applier.start())
      }
      25 -> {
        val t = target as ConstraintTrackingWorker
        val v = argument as ConstraintUpdate
        // Locking on t.f makes the read of t.g and the completion of t.h atomic with any other
        // code that locks that object. When t.g is set, the future completes with a Failure
        // instead of following the update.
        synchronized(t.f) {
          if (t.g) {
            val future = t.h
            val tag = Constants.TAG
            future.set(Failure())
          } else {
            t.h.setFuture(v)
          }
        }
      }
      26 -> {
        val t: ErrorHandler = target as ErrorTarget
        val m: StorageLocation = t.logger()
        val a = argument as Activity
        try {
          val registry = t.source
          // Without a source, a fallback log entry is written and no handler is shown.
          val h: ResultHandler? = if (registry != null) ResultHandlers.create(registry) else {
            MigrationRunner.log(Tags.fallbackLogger, 3, DataCategory.USER, Origin.missingSource, null, false, 56)
            null
          }
          if (h != null) h.show(a, Defaults.instance)
        }
        catch (ex: Exception) {
          MigrationRunner.logAll(m, 5, ComposeCollections.listOf(arrayOf<DataCategory>(DataCategory.MAINTAINER, DataCategory.TELEMETRY)), Messages.failure, ex, 48)
        }
      }
      27 -> {
        val jobCount = JobInfoSchedulerService.a
        val t = target as JobInfoSchedulerService
        // Passing false to jobFinished tells the scheduler the job does not need to be
        // rescheduled.
        t.jobFinished(argument as JobParameters?, false)
      }
      28 -> (target as FontLoader).applyTypeface(argument as Typeface)
      else -> {
        val t = target as PlayerController
        val evt = argument as ResultEvent
        // Each event subtracts its acks from the pending count, and state is applied only once the
        // count reaches 0. For example, 3 pending acks and an event carrying 2 leave 1, so nothing
        // is applied yet.
        val oc: Int = t.pendingOperationAcks - evt.operationAcks
        t.pendingOperationAcks = oc
        // The discontinuity flag and reason persist across events until a batch is applied, so an
        // earlier event's discontinuity is not lost.
        if (evt.positionDiscontinuity) {
          t.pendingDiscontinuityReason = evt.discontinuityReason
          t.pendingDiscontinuity = true
        }
        if (oc == 0) {
          val tmpState: PlaybackState = evt.state as PlaybackState
          val timeline: d0_2 = tmpState.timeline
          val kk: Boolean = t.playbackState.timeline.isEmpty()
          val posDisc: Boolean = timeline.isEmpty()
          // Moving from a non-empty timeline to an empty one resets the masking window index to -1
          // and its position to 0.
          if (!kk && posDisc) {
            t.maskingWindowIndex = -1
            t.maskingWindowPositionMs = 0L
          }
          if (!posDisc) {
            val list = Arrays.asList(*(timeline as ArrayTimeline).timelines)
            // There must be exactly one sub-timeline per track holder, and each holder receives
            // the sub-timeline at its own index.
            Checks.checkState(list.size == t.trackHolders.size)
            for (i in 0 until list.size) {
              val holder = t.trackHolders.get(i) as TrackHolder
              holder.timeline = list.get(i) as d0_2
            }
          }
          // ct keeps this value and di stays false whenever no discontinuity is pending.
          var ct: Long = -9223372036854775807L
          var di: Boolean = true
          if (t.pendingDiscontinuity) {
            // A pending discontinuity is dropped when the new state keeps the same period and
            // starts exactly at the previous discontinuity position.
            if ((evt.state as PlaybackState).periodId.equals(t.playbackState.periodId) && (evt.state as PlaybackState).startPositionUs == t.playbackState.discontinuityPositionUs) {
              di = false
            }
            if (di) {
              // For an empty timeline, or when periodId.b() holds, the start position is used as
              // is. Otherwise the period is looked up and its e offset is added, so a start of
              // 1000 with an offset of 500 gives 1500.
              if (timeline.isEmpty() || (evt.state as PlaybackState).periodId.b()) {
                ct = (evt.state as PlaybackState).startPositionUs
              } else {
                val fs: PlaybackState = evt.state as PlaybackState
                val startPositionUs = fs.startPositionUs
                timeline.getPeriodByUid(fs.periodId.a, t.period)
                ct = startPositionUs + t.period.e
              }
            }
          } else {
            ct = -9223372036854775807L
            di = false
          }
          // The flag is cleared before the state update so the next batch of events starts without
          // a stale discontinuity.
          t.pendingDiscontinuity = false
          t.updatePlaybackState(evt.state as PlaybackState, 1, di, t.pendingDiscontinuityReason, ct, -1, false)
        }
      }
    }
  }
}
