/*
 * Command-line driver over RepositoryService: it needs exactly eight arguments, builds the service
 * from the property file, fetches the "biz" tree, then runs the option named by the first
 * argument. -test prints databases and trees, -allModels writes every model path and short name to
 * two text files, and -all transforms and exports the models listed in the property file. -export,
 * -transformBPMN and -transformEPC act on one model path, and -import uploads a file. Each
 * model-path option takes its database from the path's first segment.
 */
package oracle.bpa.remote;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Properties;

import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RemoteCall {
	public final static int BUFFER_SIZE = 1024;
	public final static int SIZE = 250;
	public RemoteCall()throws Exception{
	}


	public static void main(String argv[])throws Exception{
		// Arguments by position follow the usage text: 0 option, 1 property file, 2 model path, 3
		// database, 4 output directory, 5 import file, 6 debug level, 7 log file.
		if(argv.length!=8){
			System.out.println("java programName option propertyFile modelXpath database outputDir importFile debugLevel logFile");
			System.exit(1);
		}
		
		RepositoryService cmd = new RepositoryService(argv[1]);
		// Fetched before any option runs, so every option, -import included, needs this call to
		// succeed.
		Element root=cmd.explore("biz");

		if(argv[0].equals("-test")){
			String dbs[] = cmd.listDatabases();
			for(int i=0; i<dbs.length; i++)
				System.out.println(dbs[i]);

			((XMLElement)root).print(System.out);

			root=cmd.explore("biz", "testBPMNCycles");
			((XMLElement)root).print(System.out);
		}
		
		if(argv[0].equals("-allModels")){
			NodeList nodeList=root.getElementsByTagName("Model");
			
			// Both lists are rebuilt on every run: the old files are deleted and recreated empty.
			File f1=new File(argv[4]+File.separatorChar+"ModelPaths.txt"), f2=new File(argv[4]+File.separatorChar+"ModelNames.txt");
			if(f1.exists())
				f1.delete();
	
			
			if(f2.exists())
				f2.delete();
			
			f1.createNewFile();
			f2.createNewFile();
			
			// The writers are closed, and what they hold written out, even when a lookup throws.
			try (BufferedWriter bw1=new BufferedWriter(new FileWriter(f1)); BufferedWriter bw2=new BufferedWriter(new FileWriter(f2))) {

				for(int r=0; r<nodeList.getLength(); r++){
					Element model=(Element)nodeList.item(r);
					// The first character of the path is dropped, then the last slash-separated
					// segment is taken; "/db/dir/Order" gives "db/dir/Order" and "Order".
					String modelName = cmd.getXpath(model).substring(1);
					String lastPart = (modelName.split("/"))[modelName.split("/").length-1];
				
					bw1.write(modelName+"\n");
					bw2.write(lastPart+"\n");
				}
			}
		}
		else if (argv[0].equals("-all")){
			// The same property file given to RepositoryService is read again here for its models
			// entry.
			Properties properties = new Properties();
			try (FileInputStream in = new FileInputStream(new File(argv[1]))) {
				properties.load(in);
			}
			// "models" is a comma-separated list matched exactly against each Model's name
			// attribute; without it no model matches.
			String models = properties.getProperty("models", "");

			NodeList nodeList=root.getElementsByTagName("Model");
			
			for(int r=0; r<nodeList.getLength(); r++){
				Element model=(Element)nodeList.item(r);
				String modelName = cmd.getXpath(model).substring(1);

				if(contains(models, model.getAttribute("name")))
				{
					System.out.println(modelName);
					
					try{
						// The first path segment names the database: "db/dir/Order" gives "db".
						String database = (modelName.split("/"))[0];
						
						String guid=model.getAttribute("guid");
						System.out.println(guid);
						
						cmd.transformBPMN(guid, database);
						
						// After the transform, the tree is explored again and the model found by
						// path; its oguid attribute, not the guid used for the transform, selects
						// what is exported.
						model=cmd.findByXpath(cmd.explore("biz"),modelName);
						String oguid=model.getAttribute("oguid");
						System.out.println(oguid);
								
						InputStream in=cmd.export(oguid, database, argv[6]);
					
						String lastPart = (modelName.split("/"))[modelName.split("/").length-1];
			
						// An existing zip named after the model's last segment is replaced.
						File f=new File(argv[4]+File.separatorChar+lastPart+".zip");
						if(f.exists())
							f.delete();
			
						f.createNewFile();
						// Copies byte by byte. Both streams are closed even when the copy fails.
						try (in; FileOutputStream os = new FileOutputStream(f)) {
							int c;
							while((c=in.read())!=-1)
								os.write(c);
						}
					}catch(Exception e)	{
						System.out.println("Can not complete "+modelName);
						e.printStackTrace();
						continue;
					}
				}
			}	
		}
		else if(argv[0].equals("-export")){
			String model=argv[2];
			String database = (model.split("/"))[0];

			// Export selects the model by its oguid attribute, while the transform options use
			// guid.
			String guid=cmd.findByXpath(root, model).getAttribute("oguid");
			System.out.println(guid);
			
			InputStream in=cmd.export(guid, database, argv[6]);
		
			String lastPart = (model.split("/"))[model.split("/").length-1];

			File f=new File(argv[4]+File.separatorChar+lastPart+".zip");
			if(f.exists())
				f.delete();

			f.createNewFile();
			FileOutputStream os = new FileOutputStream(f);
			int c;
			while((c=in.read())!=-1)
				os.write(c);
			in.close();
			os.close();
		}
		else if(argv[0].equals("-import")){
			String database = argv[3];
			// Here the database comes from argument 3 rather than from a model path; the whole
			// file is read into one buffer sized by available().
			FileInputStream in = new FileInputStream(new File(argv[5]));
			System.out.println(""+in.available());
			byte buf[] = new byte[in.available()];
			System.out.println(""+in.read(buf));
			System.out.println(""+buf.length);
			in.close();
			cmd.importt(database, buf, argv[6]);
		}
		else if(argv[0].equals("-transformBPMN")){
			String model=argv[2];
			String database = (model.split("/"))[0];

			String guid=cmd.findByXpath(root, model).getAttribute("guid");
			System.out.println(guid);
			
			cmd.transformBPMN(guid, database);
		}
		else if(argv[0].equals("-transformEPC")){
			String model=argv[2];
			String database = (model.split("/"))[0];

			String guid=cmd.findByXpath(root, model).getAttribute("guid");
			System.out.println(guid);
			
			cmd.transformEPC(guid, database);
		}
	}
	
	/**
	 * Splits models on commas and matches each entry exactly, with no trimming: "A,B" matches "B"
	 * but not " B".
	 */
	public static boolean contains(String models, String name)
	{
		String modelList[] = models.split(",");
		for(int i=0; i<modelList.length; i++)
		{
			if(modelList[i].equals(name))
				return true;
		}
		return false;
	}
}
