/*
 * Holds a human task definition read from XML with JAXB and lets callers read and change selected
 * parts of it, then turn it back into a DOM document through writeToDocument. The constructor
 * unmarshals the definition once and keeps its routing slip and workflow configuration, which the
 * owner, expiration, participant, outcome and action methods then use. The description and
 * reminder are stored together in the single description string as "description#reminder", and
 * their getters and setters split and rebuild that string.
 */
package oracle.bpa.common.helper;

import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import oracle.bpa.common.exception.BpaExceptionIndex;
import oracle.bpa.common.exception.BpaRuntimeException;
import oracle.bpa.common.log.BpaDiagnosticService;
import oracle.bpel.services.workflow.metadata.config.model.WorkflowConfigurationType;
import oracle.bpel.services.workflow.metadata.routingslip.model.ParticipantsType;
import oracle.bpel.services.workflow.metadata.routingslip.model.RoutingSlipType;
import oracle.bpel.services.workflow.metadata.taskdefinition.model.TaskDefinition;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;

public class TaskFileWrapper {
  /**
   * routingSlip and workflowConfig are taken from taskDefinition's own getters, so setter changes
   * made through them appear in what writeToDocument marshals.
   */
  JAXBContext context;
  TaskDefinition taskDefinition;
  RoutingSlipType routingSlip;
  WorkflowConfigurationType workflowConfig;
  
    /*
     * Unmarshals the task definition from the stream and keeps its routing slip
     * and workflow configuration for the getters and setters.
     * */
  public TaskFileWrapper(InputStream taskStream) {
    try {
      context =
          JAXBContext.newInstance("oracle.bpel.services.workflow.metadata.taskdefinition.model");
      Unmarshaller m = context.createUnmarshaller();
      // If unmarshalling fails, the failure is logged and thrown, so no wrapper without a task
      // definition is returned.
      taskDefinition = (TaskDefinition)m.unmarshal(taskStream);
      routingSlip = taskDefinition.getRoutingSlip();
        workflowConfig = taskDefinition.getWorkflowConfiguration();
    } catch (JAXBException e) {
        // The stream is handed to the runtime exception as its message argument.
        Object[] obj = {taskStream};
        BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT, BpaDiagnosticService.DEBUG,
                                 "HumanTask Unmarshalling JAXB Exception :" +
                                 e.getMessage());
        throw new BpaRuntimeException(BpaExceptionIndex.BPA_IMPORT_HT_JAXB_ERROR, BpaDiagnosticService.IMPORTCOMPONENT, obj, null, e);

    }
  }

  public String getName() {
    return taskDefinition.getName();
  }

  public String getTitle() {
    return taskDefinition.getTitle();
  }

  public String getPriority() {
    return taskDefinition.getPriority().toString();
  }

  public String getDescription() {
    String desc = null;
    if(taskDefinition.getDescription() != null) {
      // The trimmed description is split on '#', so "Approve order#2 days" gives "Approve order".
      // A description without '#' is returned whole.
      String[] attributeArray = taskDefinition.getDescription().trim().split("#");
      desc = attributeArray[0];
    }
    return desc;
  }
  public String getReminder() {
    String reminder = null;
    if(taskDefinition.getDescription() != null) {
      String[] attributeArray = taskDefinition.getDescription().trim().split("#");
      // split drops trailing empty strings, so "Approve order#" yields one element and the
      // reminder stays null, as it does when there is no '#'.
      if(attributeArray.length > 1) {
        reminder = attributeArray[1];
      }
    }
    return reminder;
  }
  public String getOwner() {
    String owner = null;
    if(routingSlip.getGlobalConfiguration() != null) {
      owner = routingSlip.getGlobalConfiguration().getOwner();
    }
    return owner;
  }
  public String getExpirationDuration() {
    String duration = null;
    if(routingSlip.getGlobalConfiguration() != null &&
       routingSlip.getGlobalConfiguration().getExpirationDuration() !=
        null) {
      duration =
          routingSlip.getGlobalConfiguration().getExpirationDuration().getDuration();
    }
    return duration;
  }

  public List getOutcomes() {
    if(workflowConfig.getOutcomes() != null) {
      // The list comes straight from the model, so edits to it change the task definition; null is
      // returned when there is no outcomes element.
      return workflowConfig.getOutcomes().getOutcome();
    } else {
      return null;
    }
  }
  public List getRestrictedActions() {
   if(workflowConfig.getRestrictedActions() != null) {
     return workflowConfig.getRestrictedActions().getAction();
   } else {
     return null;
   }
  }

  public List getParticipants() {
    ParticipantsType partType = routingSlip.getParticipants();
    if(partType != null) {
      // The list mixes the participant kinds the model allows in one sequence, and an empty list,
      // not null, is returned when no participants element exists.
      return partType.getParticipantOrSequentialParticipantOrAdhoc();
    } else {
      return new ArrayList();
    }
  }
  public void setName(String value) {
    taskDefinition.setName(value);
  }

  public void setTitle(String value) {
    taskDefinition.setTitle(value);
  }
  public void setPriority(String value) {
    // new BigInteger throws NumberFormatException for text that is not a decimal integer, such as
    // "high".
    taskDefinition.setPriority(new BigInteger(value));
  }
  public void setExpirationDuration(String value) {
    // Only an existing expiration element is updated; none is created, so the call does nothing
    // without one.
    if(routingSlip.getGlobalConfiguration() != null &&
       routingSlip.getGlobalConfiguration().getExpirationDuration() !=
        null) {
      routingSlip.getGlobalConfiguration().getExpirationDuration().setDuration(value);
    }
  }
  public void setDescription(String value) {
    // Only an existing description is rewritten, and its reminder is kept: "Approve#2 days" with
    // value "Review" becomes "Review#2 days". With no reminder the result is "Review#", and a null
    // value gives "#2 days".
    if(taskDefinition.getDescription() != null) {
      String[] attributeArray = taskDefinition.getDescription().trim().split("#");
      String reminder = "";
      if(attributeArray.length > 1 && attributeArray[1] != null) {
        reminder = attributeArray[1];
      }
      if(value == null)
      {
        value = "";
      }
      taskDefinition.setDescription(value+"#"+reminder);
    }
  }

  public void setReminder(String value) {
    // A null value or missing description leaves the description unchanged. Otherwise "Approve#2
    // days" with value "3 days" becomes "Approve#3 days".
    if(value != null && taskDefinition.getDescription() != null) {
      String[] attributeArray = taskDefinition.getDescription().trim().split("#");
      String desc = "";
      if(attributeArray.length > 0 && attributeArray[0] != null) {
        desc = attributeArray[0];
      }
      if(value == null)
      {
        value = "";
      }
        taskDefinition.setDescription(desc+"#"+value);
    }
  }
  public void setOwner(String value) {
    if(routingSlip.getGlobalConfiguration() != null) {
      routingSlip.getGlobalConfiguration().setOwner(value);
    }
  }

  public void setOutcomes(List providedList) {
    // The model's list is cleared and refilled rather than replaced, and nothing happens when the
    // configuration has no outcomes element.
    if(providedList != null && workflowConfig.getOutcomes() != null ) {
      List currentOutcomes = workflowConfig.getOutcomes().getOutcome();
      currentOutcomes.clear();
      currentOutcomes.addAll(providedList);
    }
  }
  public void setRestrictedActions(List providedList) {
    if(providedList != null && workflowConfig.getRestrictedActions() != null ) {
      List currentActions = workflowConfig.getRestrictedActions().getAction();
      currentActions.clear();
      currentActions.addAll(providedList);
    }
  }
  public void setWorkflowPattern() {

  }

  public Document writeToDocument() {
    // A marshalling failure is logged and thrown rather than returned as an empty document.
    Document xmlDocument = new XMLDocument();
    try {
      // The context is built from the package of the task definition model classes, so it can
      // marshal the TaskDefinition root.
      context =
          JAXBContext.newInstance("oracle.bpel.services.workflow.metadata.taskdefinition.model");
      Marshaller m = context.createMarshaller();
      m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
      m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      // Marshalling into a DOM node appends the task definition element to the new XMLDocument.
      m.marshal(this.taskDefinition, xmlDocument);
    } catch (JAXBException e) {
      Object[] obj = {this.taskDefinition};
      BpaDiagnosticService.log(BpaDiagnosticService.IMPORTCOMPONENT, BpaDiagnosticService.DEBUG,
                               "HumanTask Marshalling JAXB Exception :" +
                               e.getMessage());
      throw new BpaRuntimeException(BpaExceptionIndex.BPA_IMPORT_HT_JAXB_ERROR, BpaDiagnosticService.IMPORTCOMPONENT, obj, null, e);

    }
    return xmlDocument;
  }
}
