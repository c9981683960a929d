/*
 * Supplies an f5.o_2 item for a given integer position.
 */
package app.connection;

public interface ItemSource {

    f5.o_2 getItem(final int position);

}
