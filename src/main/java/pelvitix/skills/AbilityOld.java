/*
 * Declares an empty class with no fields, methods or behavior.
 */
package pelvitix.skills;

public class AbilityOld {
}
