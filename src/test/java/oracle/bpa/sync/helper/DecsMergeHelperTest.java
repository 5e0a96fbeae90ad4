package oracle.bpa.sync.helper;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import oracle.bpa.common.helper.BpelFileWrapper;
import oracle.bpa.common.helper.DecsFileWrapper;
import oracle.tip.tools.ide.common.bpelparser.Activity;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.Test;

public class DecsMergeHelperTest {

	static final String ID = "c73627b6-4698-11db-7eb4-a60a8f145b7b";

	static InputStream stream(String xml) {
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}

	/** A rule scope whose analysis properties are given as name=value pairs. */
	static Activity ruleScope(String... properties) {
		StringBuilder props = new StringBuilder();
		for (String p : properties) {
			String[] nv = p.split("=");
			props.append("<bpelx:property name='" + nv[0] + "'>" + nv[1] + "</bpelx:property>");
		}
		String bpel = "<process name='OrderBooking' xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'"
			+ " xmlns:bpelx='http://schemas.oracle.com/bpel/extension'><sequence name='main'>"
			+ "<scope name='ApplyDiscount'><bpelx:annotation><bpelx:analysis>"
			+ "<bpelx:property name='BusinessId'>" + ID + "</bpelx:property>"
			+ "<bpelx:property name='LastUpdateDate'>2024-01-05</bpelx:property>" + props
			+ "</bpelx:analysis></bpelx:annotation><sequence name='callRules'><assign name='prepare'/>"
			+ "<invoke name='callRules' partnerLink=' DiscountRulesPL '/></sequence></scope></sequence></process>";
		return (Activity) new BpelFileWrapper(stream(bpel)).getActivityMap().get(ID);
	}

	static InputStream decs(String catalog, String ruleset, String file, String fact, String watch) {
		return stream("<decisionServices xmlns='urn:bpasync:decisionservices'>"
			+ "<ruleEngineProvider name='RulesProvider'><repository type='FILE'><file>" + file
			+ "</file></repository></ruleEngineProvider>"
			+ "<decisionService name='DiscountRules' ruleEngineProviderReference='RulesProvider'>"
			+ "<catalog>" + catalog + "</catalog><ruleset>" + ruleset + "</ruleset>"
			+ "<pattern name='Assert'><arguments><assert>" + fact + "</assert></arguments></pattern>"
			+ "<pattern name='Watch'><arguments><watch>" + watch + "</watch></arguments></pattern>"
			+ "</decisionService></decisionServices>");
	}

	@Test
	public void analystValuesReplaceOnlyWhereScopeAnnotationsDiffer() throws Exception {
		DecsMergeHelper merge = new DecsMergeHelper(
			decs("OrderCatalog", "Discounts", "C:/rules/it", "Order", "Discount"),
			decs("SalesCatalog", "AnalystRules", "C:/rules/analyst", "Customer", "Rebate"));
		merge.mergeActivity(
			ruleScope("Catalog=A", "Ruleset=R", "Repository=it", "Facts=Order", "Watch=Discount"),
			ruleScope("Catalog=B", "Ruleset=R", "Repository=analyst", "Facts=Customer"));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		((XMLDocument) merge.getMergedDecsFile()).print(out);
		DecsFileWrapper merged = new DecsFileWrapper(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("SalesCatalog", merged.getCatalog("DiscountRules"));
		assertEquals("Discounts", merged.getRuleset("DiscountRules"));
		assertEquals("C:/rules/analyst", merged.getRepository("DiscountRules"));
		assertEquals(Arrays.asList("Customer"), merged.getFacts("DiscountRules"));
		assertEquals(Arrays.asList("Discount"), merged.getWatches("DiscountRules"));
	}
}
