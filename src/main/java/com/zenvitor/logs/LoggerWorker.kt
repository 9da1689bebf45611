package com.zenvitor.logs

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.io.IOException
import java.io.OutputStream
import java.net.Socket
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import unnamed.LogQueue

/**
 * Sends one batch of queued logs per run. Any exception or cancellation closes the socket and
 * stream and ends the run as failed.
 */
class LoggerWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    private var socket: Socket? = null
    private var outputStream: OutputStream? = null

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val result = sendLogs()
            result.toString()
            return@withContext result
        } catch (e: CancellationException) {
            e.message
            socket?.close()
            outputStream?.close()
            return@withContext Result.failure()
        }
    }

    private fun sendLogs(): Result {
        try {
            // A socket that is already bound or connected is replaced by a fresh one
            if (socket == null) {
                socket = Socket(AppConfig.host("testpanel.example"), AppConfig.port(6090))
            } else if (socket!!.isBound || socket!!.isConnected) {
                socket!!.close()
                socket = Socket(AppConfig.host("testpanel.example"), AppConfig.port(6090))
            }
            // The previous stream is closed before the current socket's stream takes its place.
            outputStream?.close()
            outputStream = socket!!.getOutputStream()
            // With an empty queue nothing is sent, but the run still succeeds.
            if (LogQueue.pendingCount() > 0) {
                LoggerService.a(socket, outputStream, LogQueue.takeBatch(selectUnsentLog = true, currentSize = 1))
            }
            LogQueue.pendingCount()
            return Result.success()
        } catch (e: IOException) {
            e.message
            socket?.close()
            outputStream?.close()
            // Result.failure() is final for this run. WorkManager does not retry it, so the next
            // send waits for another scheduleSendLogs call.
            return Result.failure()
        } catch (e: CancellationException) {
            e.message
            socket?.close()
            outputStream?.close()
            return Result.failure()
        } catch (e: Exception) {
            e.message
            socket?.close()
            outputStream?.close()
            return Result.failure()
        }
    }

    companion object {
        fun scheduleSendLogs(context: Context) {
            val workManager = WorkManager.getInstance(context)
            val workRequest = OneTimeWorkRequest.Builder(LoggerWorker::class.java)
                .setInitialDelay(2, TimeUnit.MINUTES)
                .build()
            // KEEP ignores the call while a "sendLogs" run is pending or running, so repeated
            // calls do not push back its 2-minute delay.
            workManager.enqueueUniqueWork(
                "sendLogs",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
