/*
 * Starts a stub repository over HTTP on a free port, fills it with three models in two databases,
 * and drives each RemoteCall option through main with output redirected. Later steps depend on
 * earlier ones: export needs a transformed model, -import adds to testBPMNCycles what the later
 * -allModels lists, and RepositoryService reads back the oguid that -transformEPC set. The server
 * is stopped in the finally block even when an assertion fails.
 */
package oracle.bpa.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import com.sun.net.httpserver.HttpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import repository.stub.RepositoryServer;

public class RemoteCallTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File props, out;

	@Test
	public void everyOptionAgainstTheRepositoryServer() throws Exception {
		File repo = tmp.newFolder("repo");
		out = tmp.newFolder("out");
		write(new File(repo, "db/Sales/Order.xml"), "<process name=\"Order\"/>");
		write(new File(repo, "db/Invoice.xml"), "<process name=\"Invoice\"/>");
		write(new File(repo, "testBPMNCycles/Cycle.xml"), "<process name=\"Cycle\"/>");
		// Port 0 asks the system for a free port; the real port is read back for the properties
		// file.
		HttpServer server = RepositoryServer.start(0, repo);
		try {
			props = new File(tmp.getRoot(), "repo.properties");
			// The "models" property names the only model that -all transforms and exports.
			write(props, "url=http://localhost:" + server.getAddress().getPort() + "/\nmodels=Invoice\n");

			// -test prints the database names first, then the whole tree, then the tree of
			// testBPMNCycles alone, which must not include Order.
			String test = run("-test", "x", "x");
			assertTrue(test, test.startsWith("db" + System.lineSeparator() + "testBPMNCycles" + System.lineSeparator()));
			String second = test.substring(test.lastIndexOf("<biz>"));
			assertTrue(test.contains("name=\"Order\"") && second.contains("name=\"Cycle\"") && !second.contains("Order"));

			run("-allModels", "x", "x");
			// The expected order is each database's models sorted by path, with full paths in one
			// file and bare names in the other.
			assertEquals("db/Invoice\ndb/Sales/Order\ntestBPMNCycles/Cycle\n", read(new File(out, "ModelPaths.txt")));
			assertEquals("Invoice\nOrder\nCycle\n", read(new File(out, "ModelNames.txt")));

			run("-transformBPMN", "db/Sales/Order", "x");
			// Export looks the model up by path and reads its oguid, so it only works after the
			// transform.
			run("-export", "db/Sales/Order", "x");
			File zip = new File(out, "Order.zip");
			try (ZipFile z = new ZipFile(zip)) {
				assertEquals("<process name=\"Order\"/>", new String(z.getInputStream(z.getEntry("Sales/Order.xml")).readAllBytes(), StandardCharsets.UTF_8));
			}

			run("-transformEPC", "testBPMNCycles/Cycle", "x");
			RepositoryService rs = new RepositoryService(props.getPath());
			assertFalse(rs.findByXpath(rs.explore("biz"), "testBPMNCycles/Cycle").getAttribute("oguid").isEmpty());

			// -all transforms and exports Invoice only, though Cycle is transformed too
			run("-all", "x", "x");
			assertTrue(new File(out, "Invoice.zip").exists());
			assertFalse(new File(out, "Cycle.zip").exists());

			// The archive exported from db goes into testBPMNCycles, so its Sales/Order appears
			// under that database.
			run("-import", "x", zip.getPath());
			run("-allModels", "x", "x");
			assertTrue(read(new File(out, "ModelPaths.txt")).endsWith("testBPMNCycles/Cycle\ntestBPMNCycles/Sales/Order\n"));

			// A path with no matching element fails with findByXpath's message.
			Exception missing = assertThrows(Exception.class, () -> run("-export", "db/Nope", "x"));
			assertEquals("No model db/Nope in the repository", missing.getMessage());
		} finally {
			server.stop(0);
		}
	}

	/** Runs RemoteCall on database testBPMNCycles for -import, returning what it printed. */
	private String run(String option, String model, String importFile) throws Exception {
		// System.out is swapped for a UTF-8 buffer and restored in the finally block, so a
		// throwing run still leaves output working.
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			// Fixed arguments: properties file, model path, database testBPMNCycles, output
			// folder, import file, then "0" and "log".
			RemoteCall.main(new String[] {option, props.getPath(), model, "testBPMNCycles", out.getPath(), importFile, "0", "log"});
		} finally {
			System.setOut(old);
		}
		return bytes.toString("UTF-8");
	}

	private static void write(File f, String text) throws Exception {
		// Creates folders such as db/Sales before writing the model file.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
