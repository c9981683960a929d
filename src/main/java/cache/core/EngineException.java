/*
 * An IOException subtype for engine failures, built from a message alone or a message plus a
 * cause.
 */
package cache.core;

import java.io.IOException;

public final class EngineException extends IOException {
    public EngineException(String msg) {
        super(msg);
    }

    public EngineException(String message, Throwable cause) {
        super(message, cause);
    }
}
