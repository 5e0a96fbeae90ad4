/*
 * Holds a pattern's name, its assignees as one role-list string, and its notes, each set and read
 * through plain accessors with no checks, so any field never set stays null.
 */
package oracle.bpa.common.data;

public class PatternAnnotnData {
    String patternName;
    String patternAssignees;
    String patternNotes;

    public void setPatternName (String name) {
        this.patternName = name;
    }

    public void setPatternAssignees (String roleList) {
        this.patternAssignees = roleList;
    }

    public void setPatternNotes (String notes) {
        this.patternNotes = notes;
    }

    public String getPatternName(){
        return this.patternName;
    }

    public String getPatternAssignees () {
        return this.patternAssignees;
    }

    public String getPatternNotes () {
        return this.patternNotes;
    }
}
