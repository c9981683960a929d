/*
 * Run once, it acts only when connection.v.a is IDLE: it logs the request at INFO, passes
 * CONNECTING to the static g, and then calls the static h, in that order.
 */
package app.connection;

/**
 * Starts connecting when the connection is still idle.
 */
public final class ConnectIfIdleRunnable implements Runnable {

    public final e5.y0_2 connection;

    public ConnectIfIdleRunnable(e5.y0_2 connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        if (connection.v.a == d5.m_2.IDLE) {
            connection.i.a(d5.e_2.a_2.INFO, "CONNECTING as requested");
            e5.y0_2.g(connection, d5.m_2.CONNECTING);
            e5.y0_2.h(connection);
        }
    }

}
