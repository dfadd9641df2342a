/*
 * Implements RemoteLogsStorage by passing each call straight to LogMessageDao, converting through
 * LogMessageMapper only for the single insert and the latest-logs read, while bulk reads and
 * inserts use database items unchanged.
 */
package app.logs

import app.logs.db.LogMessageDbItem
import app.logs.db.LogMessageMapper
import logging.LogMessage
import repository.RemoteLogsStorage

class LogRepositoryImpl(
    private val logMessageDao: LogMessageDao
) : RemoteLogsStorage {
    
    override suspend fun insertLog(logMessage: LogMessage) {
        logMessageDao.insert(LogMessageMapper.fromEntity(logMessage))
    }

    override suspend fun getLatestLogs(limit: Int): List<LogMessage> {
        // A null result from the DAO becomes an empty list.
        return logMessageDao.getLatest(limit)
            ?.map { LogMessageMapper.toEntity(it) }
            ?: emptyList()
    }
    
    override suspend fun deleteLogById(id: Int) {
        logMessageDao.deleteById(id)
    }
    
    override suspend fun getAllLogs(): List<LogMessageDbItem>? {
        return logMessageDao.getAll()
    }
    
    override suspend fun insertLogs(logs: List<LogMessageDbItem>) {
        logMessageDao.insertAll(logs)
    }
}
