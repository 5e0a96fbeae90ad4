// Stand-in for the outside BPEL object model API (newer generation): an activity holding child activities.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import java.util.Iterator;
import java.util.List;

public interface ContainerActivity extends Activity {
    Iterator<Activity> getActivities();
    List<Activity> getActivityList();
    void insertActivity(int index, Activity activity);
    void deleteActivity(Activity activity);
}
