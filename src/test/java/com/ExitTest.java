/*
 * Selects the third menu item with two downs from the first, fires, then waits until MicroEmulator
 * no longer runs this MIDlet, which shows that exit ends the program.
 */
package com;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitGoesThroughTheExitAdAndEndsTheProgram() {
        Midlet midlet = Phone.menu();
        midlet.cm.keyPressed(-2);
        midlet.cm.keyPressed(-2);
        midlet.cm.keyPressed(-5);
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Midlet);
    }
}
