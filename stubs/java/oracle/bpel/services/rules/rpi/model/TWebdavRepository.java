/* Stand-in for the maker's decision-service model: the webdav location of a repository. */
package oracle.bpel.services.rules.rpi.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tWebdavRepository", propOrder = {"url", "username", "password"})
public class TWebdavRepository {

	protected String url;
	protected String username;
	protected String password;

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
