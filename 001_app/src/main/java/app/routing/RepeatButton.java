/*
 * A JButton subclass that adds no members of its own.
 */
package app.routing;

class RepeatButton extends javax.swing.JButton {
}
