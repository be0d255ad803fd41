package camera;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Simple logger class that forwards messages to its listeners.
 */
public final class Logger {

  /**
   * Interface definition for callbacks on log messages.
   */
  public interface LogListener {
    /**
     * Called when a log message has been posted.
     *
     * @param level log level
     * @param tag tag
     * @param message message
     * @param throwable throwable
     */
    void onLog(int level, String tag, String message, Throwable throwable);
  }

  /**
   * Shared by all Logger instances; a message passes only when its level is at or above this
   * value.
   */
  private static int level;
  static String lastTag;
  static String lastMessage;

  /**
   * Copy-on-write, so listeners can be added or removed while a log call iterates over the set.
   */
  private static Set<LogListener> listeners = new CopyOnWriteArraySet<>();
  private String tag;

  // Levels: 0 verbose, 1 info, 2 warning, 3 error
  static LogListener logcatListener = new LogListener() {
    @Override
    public void onLog(int level, String tag, String message, Throwable throwable) {
      // Levels outside 0 to 3 match no case, and nothing reaches logcat.
      switch (level) {
        case 3:
          Log.e(tag, message, throwable);
          break;
        case 2:
          Log.w(tag, message, throwable);
          break;
        case 1:
          Log.i(tag, message, throwable);
          break;
        case 0:
          Log.v(tag, message, throwable);
          break;
      }
    }
  };

  // By default, only errors are logged
  static {
    // This runs after logcatListener is initialized above, because static initializers run in
    // textual order; placed earlier, it would add null as a listener.
    setLevel(3);
    listeners.add(logcatListener);
  }

  private Logger(String tag) {
    this.tag = tag;
  }

  /**
   * Creates a new Logger for a given tag.
   * @param tag a tag
   * @return an instance
   */
  public static Logger create(String tag) {
    return new Logger(tag);
  }

  /**
   * Log method that allows multi-argument logging.
   *
   * @param level log level
   * @param what things to log
   * @return the logged string
   */
  private String log(int level, Object ... what) {
    // Returns null, not an empty string, when the level is filtered out or no listener exists.
    if (!isLoggable(level)) return null;
    StringBuilder message = new StringBuilder();
    Throwable throwable = null;
    for (Object b : what) {
      // With several throwables, only the last is forwarded, but every one appears in the text.
      if (b instanceof Throwable) {
        throwable = (Throwable) b;
      }
      message.append(String.valueOf(b)).append(" ");
    }
    // For example, error("failed", 5) produces "failed 5" with no trailing space.
    String sMessage = message.toString().trim();
    for (LogListener listener : listeners) {
      listener.onLog(level, tag, sMessage, throwable);
    }
    lastMessage = sMessage;
    lastTag = tag;
    return sMessage;
  }

  /**
   * Sets the log level.
   *
   * @param level log level
   */
  public static void setLevel(int level) {
    Logger.level = level;
  }

  private boolean isLoggable(int level) {
    return Logger.level <= level && listeners.size() > 0;
  }

  /**
   * Logs a message at ERROR level.
   *
   * @param what objects to log
   * @return the logged string
   */
  public String error(Object ... what) {
    return log(3, what);
  }

  /**
   * Logs a message at INFO level.
   *
   * @param what objects to log
   * @return the logged string
   */
  public String info(Object ... what) {
    return log(1, what);
  }

  /**
   * Logs a message at VERBOSE level.
   *
   * @param what objects to log
   * @return the logged string
   */
  public String verbose(Object ... what) {
    return log(0, what);
  }

  /**
   * Logs a message at WARNING level.
   *
   * @param what objects to log
   * @return the logged string
   */
  public String warn(Object ... what) {
    return log(2, what);
  }
}
