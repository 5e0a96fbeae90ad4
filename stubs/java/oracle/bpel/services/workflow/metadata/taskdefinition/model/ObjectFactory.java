/* Stand-in for the maker's human-task model: the JAXB object factory of the task definition package. */
package oracle.bpel.services.workflow.metadata.taskdefinition.model;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public TaskDefinition createTaskDefinition() {
        return new TaskDefinition();
    }
}
