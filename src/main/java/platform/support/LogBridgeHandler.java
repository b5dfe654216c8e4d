/*
 * java.util.logging handler that sends each published record to LogDispatcher with its logger
 * name, a level mapped by LevelMapper, its message and any attached throwable.
 */
package platform.support;

import Oh.Preconditions;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class LogBridgeHandler extends Handler {
    /**
     * The single shared instance; the constructor is private.
     */
    public static final LogBridgeHandler instance = new LogBridgeHandler();

    private LogBridgeHandler() {
        super();
    }

    /**
     * The handler holds no resources or buffer of its own, so close and flush do nothing.
     */
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord logRecord) {
        Preconditions.checkParameterNotNull(logRecord, "record");
        LogDispatcher.INSTANCE.log(logRecord.getLoggerName(), LevelMapper.levelOf(logRecord), logRecord.getMessage(), logRecord.getThrown());
    }
}
