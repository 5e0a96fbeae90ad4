package oracle.bpa.remote;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Client of the model repository server. The server's address is the "url" property of the
 * property file. Trees hold Database, Group and Model elements, each with a "name"; models also
 * carry "guid" and, once transformed, "oguid". A request the server refuses throws an Exception
 * carrying the server's message.
 */
public class RepositoryService {
	private String m_url;

	public RepositoryService(String propertyFile)throws Exception{
		Properties properties = new Properties();
		FileInputStream in = new FileInputStream(propertyFile);
		properties.load(in);
		in.close();
		m_url = properties.getProperty("url");
		if(!m_url.endsWith("/"))
			m_url += "/";
	}

	/**
	 * The whole repository under an element named root.
	 */
	public XMLElement explore(String root)throws Exception{
		return explore(root, null);
	}

	/**
	 * One database under an element named root; the root is empty when there is no such database.
	 */
	public XMLElement explore(String root, String database)throws Exception{
		DOMParser parser = new DOMParser();
		parser.setPreserveWhitespace(false);
		parser.parse(call("GET", "explore", database == null ? "" : "database="+encode(database), null));
		XMLDocument doc = new XMLDocument();
		XMLElement rootElement = (XMLElement)doc.createElement(root);
		doc.appendChild(rootElement);
		NodeList dbs = parser.getDocument().getDocumentElement().getChildNodes();
		for(int i=0; i<dbs.getLength(); i++)
			rootElement.appendChild(doc.importNode(dbs.item(i), true));
		return rootElement;
	}

	public String[] listDatabases()throws Exception{
		NodeList dbs = explore("databases").getChildNodes();
		String names[] = new String[dbs.getLength()];
		for(int i=0; i<names.length; i++)
			names[i] = ((Element)dbs.item(i)).getAttribute("name");
		return names;
	}

	/**
	 * "/" followed by the names from the database down to the given element, e.g. "/db/Sales/Order".
	 */
	public String getXpath(Element model){
		String path = "";
		for(Node n = model; n.getParentNode() != null && n.getParentNode().getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode())
			path = "/"+((Element)n).getAttribute("name")+path;
		return path;
	}

	/**
	 * The element reached from tree by following the names of xpath ("db/Sales/Order").
	 */
	public Element findByXpath(Element tree, String xpath)throws Exception{
		Element current = tree;
		for(String name : xpath.split("/")){
			Element next = null;
			for(Node n = current.getFirstChild(); n != null && next == null; n = n.getNextSibling())
				if(n instanceof Element && name.equals(((Element)n).getAttribute("name")))
					next = (Element)n;
			if(next == null)
				throw new Exception("No model "+xpath+" in the repository");
			current = next;
		}
		return current;
	}

	public void transformBPMN(String guid, String database)throws Exception{
		call("POST", "transform", "type=BPMN&guid="+encode(guid)+"&database="+encode(database), new byte[0]).close();
	}

	public void transformEPC(String guid, String database)throws Exception{
		call("POST", "transform", "type=EPC&guid="+encode(guid)+"&database="+encode(database), new byte[0]).close();
	}

	/**
	 * The exported archive (a zip) of the transformed model with the given oguid.
	 */
	public InputStream export(String oguid, String database, String debugLevel)throws Exception{
		return call("GET", "export", "oguid="+encode(oguid)+"&database="+encode(database)+"&debug="+encode(debugLevel), null);
	}

	/**
	 * Uploads an archive (a zip) whose files become models of the database.
	 */
	public void importt(String database, byte[] archive, String debugLevel)throws Exception{
		call("POST", "import", "database="+encode(database)+"&debug="+encode(debugLevel), archive).close();
	}

	private InputStream call(String method, String path, String query, byte[] body)throws Exception{
		HttpURLConnection con = (HttpURLConnection)new URL(m_url+path+"?"+query).openConnection();
		con.setRequestMethod(method);
		if(body != null){
			con.setDoOutput(true);
			OutputStream os = con.getOutputStream();
			os.write(body);
			os.close();
		}
		if(con.getResponseCode() >= 400){
			InputStream err = con.getErrorStream();
			ByteArrayOutputStream msg = new ByteArrayOutputStream();
			if(err != null)
				err.transferTo(msg);
			throw new Exception("Repository refused "+path+": "+con.getResponseCode()+" "+msg.toString(StandardCharsets.UTF_8));
		}
		return con.getInputStream();
	}

	private static String encode(String s){
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}
}
