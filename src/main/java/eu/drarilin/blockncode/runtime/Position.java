/*
 * Forward-only counter that starts at zero and grows by one per incrementPosition call.
 */
package eu.drarilin.blockncode.runtime;

public class Position {
    private int position;

    public Position() {
        position = 0;
    }

    public void incrementPosition() {
        this.position += 1;
    }

    public int getPosition() {
        return position;
    }
}
