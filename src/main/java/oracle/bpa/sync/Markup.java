package oracle.bpa.sync;

import java.util.List;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;

/*
 * Markup stores information necessary to remember what activities need to be marked up.
 * It know what activity (if any) they are anchored to.  It also contains whether it has been merged or not
 *
 */


public class Markup
{

  /**
   * The activity list is kept by reference, not copied, so later changes by the caller show
   * through. A new markup always starts as NOT_MERGED.
   */
  public Markup(List<Activity> activities, String previousGuid, String nextGuid, String parentGuid, int parentType)
  {
    m_activities = activities;
    m_previousGuid = previousGuid;
    m_nextGuid = nextGuid;
    m_status = NOT_MERGED;
    m_parentGuid = parentGuid;
    m_parentType = parentType;
  }

  public List<Activity> getActivitiesList()
  {
    return m_activities;
  }

  public String getPreviousGuid()
  {
    return m_previousGuid;
  }

  public String getNextGuid()
  {
    return m_nextGuid;
  }

  public String getParentGuid()
  {
    return m_parentGuid;
  }

  public int getParentType()
  {
    return m_parentType;
  }


  public int getStatus()
  {
    return m_status;
  }

  public void setStatus(int status)
  {
    m_status = status;
  }

  /**
   * MarkupActivities moves a markup off NOT_MERGED when it hands out its activities, so each
   * markup is merged only once.
   */
  public static int NOT_MERGED = 0;
  public static int MERGED_FRONT_ANCHOR = 1;
  public static int MERGED_BACK_ANCHOR = 2;
  public static int MERGED_TO_PARENT = 3;

  private List<Activity> m_activities;
  private String m_previousGuid;
  private String m_nextGuid;
  private String m_parentGuid;
  private int m_parentType;
  private int m_status;

}
