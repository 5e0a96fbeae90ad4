// Stand-in for the outside BPEL object model API (older generation): an activity holding child activities.
package oracle.tip.tools.ide.common.bpelparser;

import java.util.Iterator;
import java.util.List;

public interface ContainerActivity extends Activity {
    Iterator<?> getActivities();
    List<?> getActivityList();
}
