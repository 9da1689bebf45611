/*
 * Getters for response metadata such as MIME type, charset, ETag and content length.
 */
package unnamed;

public interface ResponseHeaders {

    String getMimeType() ;
    String getCharset() ;
    String getEtag() ;
    String getLastModified() ;
    String getDisposition() ;
    long getContentLength() ;
}
