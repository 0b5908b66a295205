/*
 * Robolectric tests that run DispatchTask with three different argument sets: anonymous-id file
 * tasks, event scheduling, and emoji-font loading. Each test reads the outcome from the callback
 * it handed to the task rather than from run(). Every test gets a fresh temporary folder to hold
 * the id file. The read list records each id the UuidCallback receives, in order. Koin is stopped
 * after each test.
 */
package app.network

import androidx.test.core.app.ApplicationProvider
import anonid.AnonymousIdFile
import app.support.AnonymousIdFactory
import app.support.MultiAdapter
import backends.EventDecorator
import callbacks.UuidCallback
import common.SharedHolder
import dispatch.AnonymousIdTasks
import firetv.ads.FireTvAdsHelper
import hooks.ScheduleCallback
import logging.InternalLog
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import persistence.FileAccess
import scheduling.EventScheduler
import support.SupportCallbacks
import tasks.PendingLookup
import transport.EventContext
import transport.EventRecord
import java.io.File
import java.util.UUID
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * JUnit makes a new instance per test, so this list starts empty every time.
     */
    private val read = mutableListOf<Any?>()

    // Robolectric makes the app (and its Koin) anew for each test.
    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * Both files share dir.root and the name "rum", so the reader sees what the writer stored at
     * datastore_v1/rum/anonymous_id_key.
     */
    private fun tasks(): AnonymousIdTasks {
        val logger = InternalLog()
        val access = FileAccess()
        // The writer holds the file access itself, the reader a holder of it and the logger.
        return AnonymousIdTasks(AnonymousIdFile(dir.root, "rum", logger, access), AnonymousIdFile(dir.root, "rum", logger, SharedHolder(access, logger)))
    }

    /**
     * According to the assertions, each call adds exactly one entry to read: the id, or null when
     * there is none.
     */
    private fun readId(tasks: AnonymousIdTasks) =
        DispatchTask(tasks, MultiAdapter(0), PendingLookup(UuidCallback { read.add(it) }), 7).run()

    @Test
    fun anonymousIdIsCreatedOnceThenReadBackTheSame() {
        val tasks = tasks()
        // The folder is still empty, so this first read gives null.
        readId(tasks)
        val id = UUID.randomUUID()
        // As DispatchingCallback stores a new id.
        tasks.persist(id, AnonymousIdFactory(6))
        readId(tasks)
        readId(tasks)
        // Two later reads both return the persisted id, so reading does not replace it.
        assertEquals(listOf(null, id, id), read)
    }

    @Test
    fun aTruncatedOrShortIdFileReadsAsNoId() {
        val tasks = tasks()
        val file = File(dir.root, "datastore_v1/rum/anonymous_id_key")
        // writeBytes does not create directories, so the parent path has to exist first.
        file.parentFile.mkdirs()
        // A version entry (type 0, length 4) whose value is cut short.
        file.writeBytes(byteArrayOf(0, 0, 0, 0, 0, 4, 0, 0))
        // run() returns normally on a malformed file, and the callback gets null instead of an
        // exception.
        readId(tasks)
        // A whole version entry but no id entry.
        file.writeBytes(byteArrayOf(0, 0, 0, 0, 0, 4, 0, 0, 0, 0))
        readId(tasks)
        assertEquals(listOf(null, null), read)
    }

    @Test
    fun schedulingAnEventTellsItsCallbackHowItEnded() {
        val outcomes = mutableListOf<Exception?>()
        val event = EventRecord("play", null)
        // Only "cct" is registered, and its decorator passes the event through unchanged.
        val scheduler = EventScheduler(mapOf("cct" to EventDecorator { it }))
        // A backend that is not registered is refused; a registered one stores the event
        DispatchTask(scheduler, EventContext("none"), ScheduleCallback { outcomes.add(it) }, event).run()
        DispatchTask(scheduler, EventContext("cct"), ScheduleCallback { outcomes.add(it) }, event).run()
        // The refusal reaches the callback as an IllegalArgumentException and is not thrown out of
        // run().
        assertEquals("Transport backend 'none' is not registered", (outcomes[0] as IllegalArgumentException).message)
        // A null outcome marks success.
        assertEquals(listOf(null), outcomes.drop(1))
        // Only the accepted pair is stored; the refused event never reaches eventStore.
        assertEquals(listOf(EventContext("cct") to event), scheduler.eventStore)
    }

    @Test
    fun emojiLoadWithoutAFontProviderFailsAndShutsTheExecutorDown() {
        val failures = mutableListOf<Throwable?>()
        // FireTvAdsHelper is the loader whose initialize() runs this task
        val loader = FireTvAdsHelper(ApplicationProvider.getApplicationContext<android.content.Context>(), 5)
        val callbacks = object : SupportCallbacks {
            // Throws so that a success without a font provider fails the test.
            override fun onLoaded(result: Any?) = throw AssertionError("loaded without a provider")

            override fun onFailed(throwable: Throwable?) {
                failures.add(throwable)
            }
        }
        // Zero core threads, at most one worker, a 15-second keep-alive and an unbounded deque;
        // the task is expected to shut it down.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque())
        DispatchTask(loader, callbacks, executor, 5).run()
        // single() also requires that onFailed ran exactly once.
        assertEquals("EmojiCompat font provider not available on this device.", failures.single()?.message)
        assertTrue(executor.isShutdown)
    }
}
