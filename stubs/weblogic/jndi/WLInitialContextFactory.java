// Plain stand-in for the WebLogic JNDI client, which cannot be had here: it ignores the provider
// URL and finds only the ACA VistA link, answered by its replacement ACAVistALinkBean.
package weblogic.jndi;

import gov.va.vrm.viers.aca.business.ACAVistALinkBean;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class WLInitialContextFactory implements InitialContextFactory {

	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		return new InitialContext(true) {
			@Override
			public Object lookup(String name) throws NamingException {
				if ("ACAVistALink#gov.va.vrm.viers.aca.business.ACAVistALink".equals(name)) {
					return new ACAVistALinkBean();
				}
				throw new NameNotFoundException(name);
			}
		};
	}
}
