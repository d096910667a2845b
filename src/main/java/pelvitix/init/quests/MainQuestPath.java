/*
 * The init method has an empty body, so calling it registers no quests.
 */
package pelvitix.init.quests;

public class MainQuestPath {

    public static void init() {
    }
}
