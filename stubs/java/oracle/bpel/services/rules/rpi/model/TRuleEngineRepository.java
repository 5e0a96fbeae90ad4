/* Stand-in for the maker's decision-service model: the repository of a rule engine provider,
 * either a FILE path or a WEBDAV location. */
package oracle.bpel.services.rules.rpi.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tRuleEngineRepository", propOrder = {"file", "webdav"})
public class TRuleEngineRepository {

	@XmlAttribute
	protected TRuleEngineRepositoryType type;
	protected String file;
	protected TWebdavRepository webdav;

	public TRuleEngineRepositoryType getType() {
		return type;
	}

	public void setType(TRuleEngineRepositoryType type) {
		this.type = type;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public TWebdavRepository getWebdav() {
		return webdav;
	}
}
