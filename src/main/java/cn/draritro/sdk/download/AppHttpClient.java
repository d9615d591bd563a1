/*
 * An Apache DefaultHttpClient whose per-request context is built by hand, filled from the client's
 * own auth scheme, cookie spec and credentials registries.
 */
package cn.draritro.sdk.download;

import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

final class AppHttpClient extends DefaultHttpClient {

	 AppHttpClient(HttpParams params) {
         super(params);
	 }  
  
     /**
      * The library default also puts the client's cookie store into this context. This override
      * leaves it out, so cookie handling has no store to read or fill.
      */
     @Override  
     protected HttpContext createHttpContext() {  
         HttpContext context = new BasicHttpContext();  
         context.setAttribute(  
                 ClientContext.AUTHSCHEME_REGISTRY,  
                 getAuthSchemes());
         context.setAttribute(  
                 ClientContext.COOKIESPEC_REGISTRY,  
                 getCookieSpecs());  
         context.setAttribute(  
                 ClientContext.CREDS_PROVIDER,  
                 getCredentialsProvider());  
         return context;  
     }  
     
 }
