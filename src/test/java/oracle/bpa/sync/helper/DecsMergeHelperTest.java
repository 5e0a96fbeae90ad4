/*
 * Runs DecsMergeHelper's main in a child JVM on IT and analyst decision service files and BPEL
 * files written under C:/test/decsmerge, then reads mergedfile.decs. The two rule scopes share one
 * BusinessId. Where their analysis property for a value differs, the analyst's decs value is
 * expected. Ruleset is R on both sides, so the IT ruleset Discounts stays, while Catalog,
 * Repository, Facts and Watch take the analyst's values.
 */
package oracle.bpa.sync.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.bpa.common.exception.BpaRuntimeException;
import oracle.bpa.common.helper.DecsFileWrapper;
import oracle.bpa.sync.SyncFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DecsMergeHelperTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Both rule scopes use this same BusinessId, which is how the IT and analyst scopes pair up.
	 */
	static final String ID = "c73627b6-4698-11db-7eb4-a60a8f145b7b";

	/** A process with a rule scope whose analysis properties are given as name=value pairs. */
	static String ruleScope(String... properties) {
		// BusinessId and LastUpdateDate come first, then each "name=value" argument is split into
		// a pair for ann. For example, "Catalog=A" adds Catalog and A. A value containing '='
		// would split into extra pieces and shift the pairs after it.
		List<String> props = new ArrayList<String>(Arrays.asList("BusinessId", ID, "LastUpdateDate", "2024-01-05"));
		for (String p : properties) {
			props.addAll(Arrays.asList(p.split("=")));
		}
		return "<process name='OrderBooking' " + SyncFiles.NS + "><sequence name='main'>"
			+ "<scope name='ApplyDiscount'>" + SyncFiles.ann(props.toArray(new String[0]))
			+ "<sequence name='callRules'><assign name='prepare'/>"
			+ "<invoke name='callRules' partnerLink=' DiscountRulesPL '/></sequence></scope></sequence></process>";
	}

	static String decs(String catalog, String ruleset, String file, String fact, String watch) {
		// Builds one provider with a FILE repository and one DiscountRules service holding a
		// catalog, a ruleset, an Assert pattern with one fact and a Watch pattern with one watch.
		return "<decisionServices xmlns='urn:bpasync:decisionservices'>"
			+ "<ruleEngineProvider name='RulesProvider'><repository type='FILE'><file>" + file
			+ "</file></repository></ruleEngineProvider>"
			+ "<decisionService name='DiscountRules' ruleEngineProviderReference='RulesProvider'>"
			+ "<catalog>" + catalog + "</catalog><ruleset>" + ruleset + "</ruleset>"
			+ "<pattern name='Assert'><arguments><assert>" + fact + "</assert></arguments></pattern>"
			+ "<pattern name='Watch'><arguments><watch>" + watch + "</watch></arguments></pattern>"
			+ "</decisionService></decisionServices>";
	}

	// main reads and writes fixed paths under C:/test/decsmerge, here the folder "C:" of the
	// working directory of a child java
	@Test
	public void analystValuesReplaceOnlyWhereScopeAnnotationsDiffer() throws Exception {
		// On a file system where "C:" is an ordinary name, this becomes nested folders under the
		// temporary root.
		File dir = new File(tmp.getRoot(), "C:/test/decsmerge");
		SyncFiles.write(new File(dir, "decisionservices_IT.decs"),
			decs("OrderCatalog", "Discounts", "C:/rules/it", "Order", "Discount"));
		SyncFiles.write(new File(dir, "decisionservices_Analyst.decs"),
			decs("SalesCatalog", "AnalystRules", "C:/rules/analyst", "Customer", "Rebate"));
		SyncFiles.write(new File(dir, "OrderBooking_IT.bpel"),
			ruleScope("Catalog=A", "Ruleset=R", "Repository=it", "Facts=Order", "Watch=Discount"));
		SyncFiles.write(new File(dir, "OrderBooking_Analyst.bpel"),
			ruleScope("Catalog=B", "Ruleset=R", "Repository=analyst", "Facts=Customer", "Watch=Rebate"));
		// No arguments are passed. runMain fails the test if the child exits with a non-zero
		// status.
		SyncFiles.runMain(tmp.getRoot(), DecsMergeHelper.class);

		File merged = new File(dir, "mergedfile.decs");
		DecsFileWrapper result = new DecsFileWrapper(new FileInputStream(merged));
		assertEquals("SalesCatalog", result.getCatalog("DiscountRules"));
		// Both scopes say Ruleset=R, so the IT file's ruleset is kept.
		assertEquals("Discounts", result.getRuleset("DiscountRules"));
		assertEquals("C:/rules/analyst", result.getRepository("DiscountRules"));
		// facts only in the pattern that holds asserts, watches only in the one that holds watches
		String pattern = "normalize-space(//d:pattern[@name='%s']/d:arguments)";
		assertEquals("Customer", SyncFiles.xpath(merged, String.format(pattern, "Assert")));
		assertEquals("Rebate", SyncFiles.xpath(merged, String.format(pattern, "Watch")));

		// a file that cannot be read gives no wrapper
		assertThrows(BpaRuntimeException.class, () -> new DecsFileWrapper(new ByteArrayInputStream("<x".getBytes())));
	}
}
