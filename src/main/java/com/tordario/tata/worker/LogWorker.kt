/*
 * Wraps the remote log store in callback-based fetches for an item's reviewers, a user's activity
 * feed, an item's history PDF and recent notifications. Each method makes one getLogs or
 * getHistory call and handles the reply in an anonymous RemoteCallback. It calls onSuccess when a
 * result arrives and onFailure when an error arrives, so both can run for one reply and neither
 * runs when both are null. Only fetchNotifications reads and writes shared state: the last
 * notification timestamp kept in the local user module.
 */
package com.tordario.tata.worker

import android.os.Environment
import com.tordario.tata.model.log.AssignLogModel
import com.tordario.tata.model.log.LogModel
import com.tordario.tata.model.log.content.UserLogModel
import com.tordario.tata.tools.DateUtils
import com.tordario.tata.tools.Injector
import com.tordario.tata.tools.error.ErrorType
import com.tordario.tata.worker.store.locale.LocaleUserModule
import com.tordario.tata.worker.store.remote.RemoteCallback
import com.tordario.tata.worker.store.remote.RemoteLogModule
import com.tordario.tata.worker.store.remote.SortFilter
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object LogWorker {

    /**
     * Resolved from the Injector on first use, not when the object is loaded; the same holds for
     * the user module below.
     */
    private val remoteLogModule: RemoteLogModule by lazy {
        Injector.remoteStore.logModule
    }

    private val localeUserModule: LocaleUserModule by lazy {
        Injector.localeStore.userModule
    }

    /**
     * Builds the list of distinct users who appear in one item's logs within one workflow, in the
     * order they first show up in the ascending log list.
     */
    fun fetchItemReviewers(
        itemId: String,
        workflowId: Int,
        onSuccess: (List<UserLogModel>) -> Unit,
        onFailure: (ErrorType) -> Unit
    ) {

        remoteLogModule.getLogs(
            itemIds = listOf(itemId),
            workflowIds = listOf(workflowId),
            sortFilter = SortFilter.ASC,
            callback = object : RemoteCallback<List<LogModel>> {

                override fun onResponse(
                    result: List<LogModel>?,
                    hasMore: Boolean,
                    error: ErrorType?
                ) {
                    result?.let {
                        val userLogs = arrayListOf<UserLogModel>()

                        // Users are matched by id, so someone who appears in several logs is kept
                        // once, at the place of their first log. For logs by A, then A assigning
                        // to B, then by B, the list is [A, B].
                        result.forEach { logModel ->
                            if (userLogs.none { it.id == logModel.currentUser.id }) {
                                userLogs.add(logModel.currentUser)
                            }

                            // Assign logs also contribute their target user, so someone who was
                            // only assigned and never wrote a log still appears.
                            if (logModel is AssignLogModel) {
                                if (userLogs.none { it.id == logModel.toUser.id }) {
                                    userLogs.add(logModel.toUser)
                                }
                            }
                        }

                        onSuccess.invoke(userLogs)
                    }

                    error?.let(onFailure::invoke)
                }
            }
        )
    }

    /**
     * Fetches the given users' logs newest first; userIds is passed through unchanged, null
     * included.
     */
    fun fetchActivities(
        userIds: List<String>?,
        onSuccess: (List<LogModel>) -> Unit,
        onFailure: (ErrorType) -> Unit
    ) {

        remoteLogModule.getLogs(
            userIds = userIds,
            sortFilter = SortFilter.DESC,
            callback = object : RemoteCallback<List<LogModel>> {

                override fun onResponse(
                    result: List<LogModel>?,
                    hasMore: Boolean,
                    error: ErrorType?
                ) {
                    result?.let(onSuccess::invoke)
                    error?.let(onFailure::invoke)
                }
            }
        )
    }

    /**
     * Downloads an item's history as bytes and saves them to history-<itemId>.pdf at the root of
     * external storage, then hands back that file.
     */
    fun fetchPDF(
        itemId: String,
        onSuccess: (File) -> Unit,
        onFailure: (ErrorType) -> Unit
    ) {
        remoteLogModule.getHistory(
            itemId = itemId,
            callback = object : RemoteCallback<ByteArray> {

                override fun onResponse(
                    result: ByteArray?,
                    hasMore: Boolean,
                    error: ErrorType?
                ) {

                    result?.let { byteArray ->

                        val path: File =
                            Environment.getExternalStorageDirectory()
                        val file =
                            File(path.absoluteFile, "history-$itemId.pdf")

                        try {

                            // createNewFile returns false rather than failing when the file
                            // already exists; the stream below then overwrites its content.
                            file.createNewFile()

                            val fos = FileOutputStream(file)
                            val bos = BufferedOutputStream(fos)

                            // use closes the stream even when writing fails.
                            bos.use {
                                bos.write(byteArray)
                                bos.flush()
                            }

                        } catch (e: Exception) {
                            // Any failure while creating or writing the file is reported as the
                            // default error. The return leaves onResponse, so onSuccess and the
                            // error check below are both skipped.
                            onFailure.invoke(ErrorType.DEFAULT)
                            return
                        }

                        onSuccess.invoke(file)
                    }

                    error?.let(onFailure::invoke)
                }
            }
        )
    }

    /**
     * Splits the recent logs into already seen and unseen lists, returned as the first and second
     * parts of the pair.
     */
    fun fetchNotifications(
        userIds: List<String>?,
        onSuccess: (Pair<List<LogModel>, List<LogModel>>) -> Unit,
        onFailure: (ErrorType) -> Unit
    ) {

        remoteLogModule.getLogs(
            userIds = userIds,
            sortFilter = SortFilter.DESC,
            // only the logs of the last five days
            from = (System.currentTimeMillis() - DateUtils.DAY * 5).toLong(),
            callback = object : RemoteCallback<List<LogModel>> {

                override fun onResponse(
                    result: List<LogModel>?,
                    hasMore: Boolean,
                    error: ErrorType?
                ) {
                    result?.let {

                        val oldNotifs = arrayListOf<LogModel>()
                        val newNotifs = arrayListOf<LogModel>()

                        // Logs at or before the stored timestamp count as seen. With a stored
                        // value of 100 and logs at 150, 100 and 90, old is [100, 90] and new is
                        // [150]. With no stored value, every log is new.
                        localeUserModule.lastNotifTimestamp?.let { lastTimestamp ->
                            oldNotifs.addAll(result.filter { it.timestamp <= lastTimestamp })
                            newNotifs.addAll(result.filter { it.timestamp > lastTimestamp })
                        } ?: run {
                            newNotifs.addAll(result)
                        }

                        // Storing the newest timestamp makes the next call treat these logs as
                        // old; in the example above, 150 is stored. An empty result leaves the
                        // stored value unchanged.
                        val lastTimestamp =
                            result.map { it.timestamp }.maxByOrNull { it }

                        lastTimestamp?.let {
                            localeUserModule.lastNotifTimestamp = it
                        }

                        onSuccess.invoke(Pair(oldNotifs, newNotifs))
                    }

                    error?.let(onFailure::invoke)
                }
            }
        )
    }
}
