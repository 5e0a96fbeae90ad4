/*
 * Gathers markup segments, which are lists of activities, and registers each one under every
 * non-null anchor guid it has: previous, next and parent. The three maps share the same Markup
 * objects, so a merge call through any anchor sets a status that the other anchors also see. Each
 * markup's activities can therefore be handed out at most once, however many anchors it has.
 */
package oracle.bpa.sync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.xml.parser.v2.XMLElement;

/*
 * Collects anchoring info from activities that are in markupSegments
 *
 */


public class MarkupActivities {

  private List<Markup> m_markups;
  /**
   * Each guid maps to one Markup, so a later markup with the same guid replaces the earlier one
   * here while both stay in m_markups.
   */
  private HashMap m_frontAnchor; //<guid,Markup>
  private HashMap m_backAnchor; //<guid,Markup>
  private HashMap m_parentAnchor; //<guid,Markup>


  public MarkupActivities()
  {
    m_markups = new ArrayList<Markup>();
    m_frontAnchor = new HashMap();
    m_backAnchor = new HashMap();
    m_parentAnchor = new HashMap();
  }

  public void addMarkup(List<Activity> markupSegment, String prevGuid, String nextGuid, String parentGuid, int parentType)
  {
    // A segment with no anchor at all is only logged, never stored.
    if (prevGuid == null && nextGuid == null && parentGuid == null)
    {
      log("Warning:  prevGuid, nextGuid and parentGuid are null, unable to save markup");
      log("printing markup");
      logMarkupSegment(markupSegment);
    }
    else
    {
        Markup markup = new Markup(markupSegment, prevGuid, nextGuid, parentGuid, parentType);
        log("creating markup segment for " + markupSegment.size() + " activities");
        m_markups.add(markup);
        // each anchor the markup has finds it again in the merge methods
        if (prevGuid != null) m_frontAnchor.put(prevGuid, markup);
        if (nextGuid != null) m_backAnchor.put(nextGuid, markup);
        if (parentGuid != null) m_parentAnchor.put(parentGuid, markup);
        logMarkupSegment(markupSegment);
    }
   }

  static void logMarkupSegment(List<Activity> markupSegment)
  {
    if (markupSegment != null)
    {
      for (int index = 0; index < markupSegment.size();index++)
      {
        log("@index: " + index);
        Activity activity = markupSegment.get(index);
        // Each activity's DOM element is cast to XMLElement, so a different DOM implementation
        // throws ClassCastException.
        logElement((XMLElement)activity.getDOMElement());
      }
    }
  }

  static void logElement(XMLElement element)
  {
    SyncLogger.log(element);
  }


  /**
   * Returns the list only while the markup is unmerged, otherwise null. For a markup with previous
   * "A" and next "B", mergeFrontAnchor("A") returns its activities, and a later
   * mergeBackAnchor("B") returns null.
   */
  public List mergeFrontAnchor(String guid)
  {
    Markup markup = (Markup) m_frontAnchor.get(guid);
    if (markup != null && markup.getStatus() == Markup.NOT_MERGED)
    {
      log("found markup for frontAnchor" + guid);
      markup.setStatus(Markup.MERGED_FRONT_ANCHOR);
      log("frontanchor markup has " + markup.getActivitiesList().size() + " activies");
      return markup.getActivitiesList();
    }
    return null;
  }


  public List mergeBackAnchor(String guid)
  {
    Markup markup = (Markup) m_backAnchor.get(guid);
    if (markup != null && markup.getStatus() == Markup.NOT_MERGED)
    {
      log("found markup for backAnchor" + guid);
      markup.setStatus(Markup.MERGED_BACK_ANCHOR);
      log("backanchor markup has " + markup.getActivitiesList().size() + " activies");
      return markup.getActivitiesList();
    }
    return null;
  }

  /**
   * Follows the same once-only rule, marking the markup MERGED_TO_PARENT.
   */
  public List mergeParentAnchor(String guid)
  {
    Markup markup = (Markup) m_parentAnchor.get(guid);
    if (markup != null && markup.getStatus() == Markup.NOT_MERGED)
    {
      log("found markup for backAnchor" + guid);
      markup.setStatus(Markup.MERGED_TO_PARENT);
      log("backanchor markup has " + markup.getActivitiesList().size() + " activies");
      return markup.getActivitiesList();
    }
    return null;
  }


  /**
   * The list holds merged and unmerged markups alike; getStatus tells them apart.
   */
  public List<Markup> getMarkupList()
  {
    return m_markups;
  }

  static void log(String msg) {
        SyncLogger.log(msg);
  }
}
