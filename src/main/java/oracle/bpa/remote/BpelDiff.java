/*
 * Compares two parsed BPEL processes named on the command line and records the result as marker
 * files. main loads the gold file and the new file, then compare() checks the process names and
 * walks both activity trees from their first top-level activity. compare(Activity, Activity)
 * recurses: it checks names and BusinessId values, requires both or neither activity to be a
 * container, and pairs each child of the first with every child of the second that has the same
 * identifier. The first mismatch throws through asserrt and stops the walk. main catches it and
 * writes ".dif" files; otherwise it writes empty ".suc" files.
 */
package oracle.bpa.remote;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

import oracle.tip.tools.ide.common.bpelparser.Activity;
import oracle.tip.tools.ide.common.bpelparser.BPELParser;
import oracle.tip.tools.ide.common.bpelparser.ContainerActivity;
import oracle.tip.tools.ide.common.bpelparser.Process;
import oracle.tip.tools.ide.common.bpelparser.extension.annotation.Analysis;
import oracle.tip.tools.ide.common.bpelparser.extension.annotation.Annotation;
import oracle.tip.tools.ide.common.bpelparser.extension.annotation.Property;

public class BpelDiff {
	/**
	 * The gold process, which main loads from the first argument, and the process checked against
	 * it.
	 */
	private Process m_p1, m_p2;
	
	/**
	 * Property names matched exactly against an activity's analysis annotation properties in
	 * getUniqueIdentifier; only the BusinessId value is returned.
	 */
	public static String GUID="BusinessId", HASHCODE="HASH_CODE", MAIN_SEQ_GUID="main_seq", LAST_UPDATED="LastUpdateDate";
	
	public BpelDiff(Process p1, Process p2){
		m_p1 = p1;
		m_p2 = p2;
	}
	
	/**
	 * Expects four arguments: the gold file, the new file and two output base paths; both bases
	 * get the same marker suffix.
	 */
	public static void main(String argv[])throws Exception{
		System.out.println("Diffing gold File "+argv[0]+" with new file "+argv[1]);
		try{
			Process p1 = BPELParser.load(argv[0]);
			Process p2 = BPELParser.load(argv[1]);
			BpelDiff obj = new BpelDiff(p1, p2);
			obj.compare();			
		}catch(Exception e){
			// Any exception from loading or comparing lands here, so both bases get a .dif file
			// holding the message and no .suc file is written.
			File fi = new File(argv[2]+".dif");
			fi.createNewFile();
			FileOutputStream f = new FileOutputStream(fi);
			f.write(("Exception in Diff "+e.getMessage()).getBytes());
			f.close();
			
			fi = new File(argv[3]+".dif");
			fi.createNewFile();
			f = new FileOutputStream(fi);
			f.write(("Exception in Diff "+e.getMessage()).getBytes());
			f.close();
			
			e.printStackTrace();
			return ;
		}
		
		// Reached only when compare returned normally; the files are empty, and their existence is
		// the result.
		File fi = new File(argv[2]+".suc");
		fi.createNewFile();
		FileOutputStream f = new FileOutputStream(fi);
		f.write("".getBytes());
		f.close();

		fi = new File(argv[3]+".suc");
		fi.createNewFile();
		f = new FileOutputStream(fi);
		f.write("".getBytes());
		f.close();
	}
	
	/**
	 * Only the first activity each getActivities iterator yields is compared; everything else is
	 * reached through the recursion below it.
	 */
	public void compare()throws Exception{
		asserrt(m_p1.getName().equals(m_p2.getName()), "Name not same "+m_p1.getName());
		m_p1.getActivities();
		compare((Activity)m_p1.getActivities().next(), (Activity)m_p2.getActivities().next());
	}
	
	/**
	 * && binds tighter than ||, so when both names are null the identifiers are not compared.
	 * Otherwise the names and the BusinessId values must both match; a missing one matches only
	 * a missing one.
	 */
	public void compare(Activity a1, Activity a2)throws Exception{
		asserrt((a1.getName()==null && a2.getName()==null) || Objects.equals(a1.getName(), a2.getName()) && Objects.equals(getUniqueIdentifier(a1), getUniqueIdentifier(a2)), "Name not same "+a1.getName());
		
		// Two non-containers end after the name check, and a container paired with a non-container
		// fails; only two containers have their children compared.
		if((a1 instanceof ContainerActivity || a2 instanceof ContainerActivity))
		{
			if(!(a1 instanceof ContainerActivity) && (a2 instanceof ContainerActivity))
				asserrt(false, a1.getName()+" is not container");
			if((a1 instanceof ContainerActivity) && !(a2 instanceof ContainerActivity))
				asserrt(false, a2.getName()+" is not container");
			
			if((a1 instanceof ContainerActivity) && (a2 instanceof ContainerActivity) )
			{
				List c1=((ContainerActivity)a1).getActivityList();
				List c2=((ContainerActivity)a2).getActivityList();
				
				// Equal counts do not ensure a match: with identifiers A,B against A,A, B is not
				// found and the check fails.
				asserrt(c1.size()== c2.size(), "Not same no of children for "+getUniqueIdentifier(a1));
				
				for(int i=0; i<c1.size(); i++)
				{
					Activity child1 =(Activity)c1.get(i);
					// Children named default in the first list are not looked up, though they
					// still count toward the size check.
					if(child1.getName()==null || !child1.getName().equals("default"))
					{
						String guid1 = getUniqueIdentifier(child1);
						boolean found=false;

						// Scans all of c2, so child order may differ. Every child with the same
						// identifier (none, for a child without one) is compared, and each one must
						// match.
						for(int j=0; j<c2.size(); j++)
						{
							Activity child2 =(Activity)c2.get(j);
							String guid2 = getUniqueIdentifier(child2);
							
							if(Objects.equals(guid1, guid2))
							{
								compare(child1, child2);
								found=true;
							}
						}
						
						if(!found)
							asserrt(false, "Not found "+getUniqueIdentifier(child1));
					} 
				}
			}
		}
	}
	
	/**
	 * Returns the BusinessId property value, or null when the activity, its annotation, its
	 * analysis or the property is absent; if the property appears twice, the later one wins.
	 */
	String getUniqueIdentifier(Activity activity) {
		String guid=null, lastUpdated=null, hashCode=null;
		if(activity==null)
			return null;
		
		Annotation annotation = activity.getAnnotation();
		if(annotation != null) {
			Analysis analysisAnnotation = annotation.getAnalysis();
			if(analysisAnnotation != null) {
				List annotationProperties = analysisAnnotation.getProperties();
				for(int i=0; i<annotationProperties.size(); i++) {
					Property annotationProperty = (Property)annotationProperties.get(i);
					if(annotationProperty.getName().equals(GUID))
						guid = annotationProperty.getValue();
					else if(annotationProperty.getName().equals(HASHCODE))
						hashCode = annotationProperty.getValue();
					else if(annotationProperty.getName().equals(LAST_UPDATED))
						lastUpdated = annotationProperty.getValue();
				}
			}
		}
		
		return guid;
	}
	
	/**
	 * Throws a plain Exception carrying msg when b is false, which aborts the whole comparison at
	 * the first failed check.
	 */
	public void asserrt(boolean b, String msg)throws Exception{
		if(!b)
			throw new Exception(msg);
	}
}
