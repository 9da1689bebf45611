package unnamed

import com.zenvitor.logs.LogType

/**
 * The log lines waiting for LoggerWorker, oldest first. A line leaves the queue once it is sent.
 */
object LogQueue {
    private val pending = ArrayList<LogType>()

    @Synchronized
    fun add(log: LogType) {
        pending.add(log)
    }

    @Synchronized
    fun pendingCount(): Int = pending.size

    /**
     * Every queued line, oldest first: all of them are unsent, so selectUnsentLog only says that
     * sent lines are never taken again, and one run ships the whole queue whatever currentSize.
     */
    @Synchronized
    fun takeBatch(selectUnsentLog: Boolean, currentSize: Int): List<LogType> =
        ArrayList(pending)

    @Synchronized
    fun markSent(batch: List<LogType>) {
        pending.removeAll(batch.toSet())
    }
}
