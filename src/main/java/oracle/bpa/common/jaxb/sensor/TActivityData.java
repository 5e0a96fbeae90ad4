/*
 * Accessors for the data recorded about an activity: its type, its evaluation point, its duration
 * as text and in seconds, and an error message.
 */
package oracle.bpa.common.jaxb.sensor;

/**
 * Interface TActivityData
 * 
 */

public interface TActivityData 
{


   public void setActivityType(String activityType);

   public String getActivityType();


   public void setEvalPoint(String evalPoint);

   public String getEvalPoint();


   public void setDuration(String duration);

   public String getDuration();


   public void setDurationInSeconds(double durationInSeconds);

   public double getDurationInSeconds();


   public void setErrorMessage(String errorMessage);

   public String getErrorMessage();
}
