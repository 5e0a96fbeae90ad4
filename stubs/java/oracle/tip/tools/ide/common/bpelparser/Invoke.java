// Stand-in for the outside BPEL object model API (older generation): an invoke.
package oracle.tip.tools.ide.common.bpelparser;

public interface Invoke extends Activity {
    String getPartnerLink();
}
