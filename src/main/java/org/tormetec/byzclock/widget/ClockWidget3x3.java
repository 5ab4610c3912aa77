/*
 * Inherits all updating; its own class name gives a separate alarm request code.
 */
package org.tormetec.byzclock.widget;

public class ClockWidget3x3 extends ClockWidget {

}
