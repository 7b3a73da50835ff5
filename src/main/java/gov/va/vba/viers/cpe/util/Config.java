/*
 * After the container constructs a subclass bean, reads an EJB lookup URL from a classpath
 * properties file. It opens a WebLogic JNDI context at that URL and looks up ACAVistALink, storing
 * the result in the protected facade that subclasses call. loadLookupURL must run first because it
 * sets url, which the context needs.
 */
package gov.va.vba.viers.cpe.util;

import gov.va.vrm.viers.aca.business.ACAVistALink;

import java.io.InputStream;
import java.util.Properties;

import javax.annotation.PostConstruct;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Config 
{
	private static final Logger logger = LoggerFactory.getLogger(Config.class);
	
	/**
	 * Remains null if any step of loadClientConfig fails.
	 */
	protected ACAVistALink facade;
	
	private  String url  = null;

	@PostConstruct  
	public void loadClientConfig() 
	{
		InitialContext context = null;
		Properties props = new Properties();
		
		try
		{
			/** loads the JNDI(EJB) Look up URL */
			loadLookupURL();
			
			props.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
			props.put(Context.PROVIDER_URL, url);
			context = new InitialContext(props);
			
            if(context != null) 
            {
            	facade = (ACAVistALink) context.lookup("ACAVistALink#gov.va.vrm.viers.aca.business.ACAVistALink");
            }
		}
		catch( Exception e ) {
			// Failures are logged but not rethrown, so bean creation still completes even when the
			// lookup did not succeed.
			logger.error("*****Exception in loadClientConfig() : " + e.getMessage());
		}
	}
	
	private void loadLookupURL() throws Exception 
	{
		InputStream in 	  = null;
		Properties  props = null;
		
		try
		{		
			/** Loads the properties file from classpath */
			in = getClass().getClassLoader().getResourceAsStream("ViersServiceClient.properties");
			
			if( in != null)
			{
				 props = new Properties();
				 props.load(in);
				 
				 url  = props.getProperty("vista.ejb.client.url");
			}
			
			// A missing properties file and a file without vista.ejb.client.url both end here,
			// because url then stays null.
			if(url == null) 
			{
				throw new Exception("Fatal error !! Unable to read EJB lookup URL from properties file");				
			}
		}
		catch( Exception e ) {
			logger.error("*****Exception in loadLookupURL() : " + e.getMessage());
			throw e;
		}
		finally
		{
			// Closing in finally releases the stream whether loading succeeded or threw.
			if( in != null)
			{
				in.close();
			}
		}
	}
}
