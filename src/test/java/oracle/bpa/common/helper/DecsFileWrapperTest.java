package oracle.bpa.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DecsFileWrapperTest {

	static final String DECS = "<decisionServices xmlns='urn:bpasync:decisionservices'>"
		+ "<ruleEngineProvider name='DavProvider'><repository type='WEBDAV'><webdav>"
		+ "<url>http://localhost/rules</url><username>ann</username><password>pw</password>"
		+ "</webdav></repository></ruleEngineProvider>"
		+ "<ruleEngineProvider name='FileProvider'><repository type='FILE'>"
		+ "<file>C:/rules/repo</file></repository></ruleEngineProvider>"
		+ "<decisionService name='A' ruleEngineProviderReference=' DavProvider'/>"
		+ "<decisionService name='B ' ruleEngineProviderReference='FileProvider'/>"
		+ "</decisionServices>";

	@Test
	public void repositoryFollowsProviderReferenceAndJoinsWebdavParts() {
		DecsFileWrapper decs = new DecsFileWrapper(
			new ByteArrayInputStream(DECS.getBytes(StandardCharsets.UTF_8)));
		assertEquals("http://localhost/rules&#&#ann&#&#pw", decs.getRepository(" A"));
		assertEquals("C:/rules/repo", decs.getRepository("B"));
		assertNull(decs.getRepository("C"));

		decs.setRepository("A", "C:/rules/other");
		assertEquals("C:/rules/other", decs.getRepository("A"));
	}
}
