/*
 * Inherits all updating; its own class name gives a separate alarm request code.
 */
package org.tormetec.byzclock.widget;

public class ClockWidget4x4 extends ClockWidget {

}
