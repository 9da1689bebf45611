/*
 * Checks that a TLS peer's leaf certificate names the host being connected to. verify takes the
 * first peer certificate, and verifyHostname chooses IP or DNS matching by whether the host is a
 * numeric address. Both paths read subject alternative names of one type through
 * getSubjectAltNamesOfType. DNS entries may use a single leading wildcard label, IP entries must
 * match as text, and the subject common name is not consulted.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier
{
    /**
     * Type codes that getSubjectAlternativeNames reports for DNS-name and IP-address entries.
     */
    public static final int TYPE_DNS = 2;
    public static final int TYPE_IP = 7;
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    public boolean verifyHostname( final String host,
            final X509Certificate certificate )
    {
        return android.net.InetAddresses.isNumericAddress(host)
                ? verifyIpAddress( host, certificate )
                : verifyDnsName( host, certificate );
    }

    /**
     * Expects host to be lower-cased already, as verifyDnsName does; only the pattern is
     * lower-cased here. A host or pattern that is empty, starts with a dot or ends in two dots
     * never matches.
     */
    public boolean matchesHostname( String host,
            String pattern )
    {
        if ( host == null || host.length() == 0
                || host.startsWith( "." ) || host.endsWith( ".." ) )
            return false;

        if ( pattern == null || pattern.length() == 0
                || pattern.startsWith( "." ) || pattern.endsWith( ".." ) )
            return false;

        // Compare both names as absolute (trailing-dot) names
        if ( ! host.endsWith( "." ) )
            host += ".";

        if ( ! pattern.endsWith( "." ) )
            pattern += ".";

        pattern = pattern.toLowerCase( Locale.US );

        // Without a wildcard the names must be equal after normalising; for example, host
        // "example.com" matches pattern "Example.COM".
        if ( ! pattern.contains( "*" ) )
            return host.equals( pattern );

        // Only a single wildcard as the whole leftmost label is supported
        if ( pattern.startsWith( "*." ) && pattern.indexOf( '*', 1 ) == -1 )
        {
            if ( host.length() < pattern.length() )
                return false;

            // A bare "*." would accept any single-label host, so it is refused.
            if ( "*.".equals( pattern ) )
                return false;

            final String suffix = pattern.substring( 1 );
            if ( ! host.endsWith( suffix ) )
                return false;

            // The wildcard must not match across label boundaries
            final int suffixStartIndexInHost = host.length() - suffix.length();
            return suffixStartIndexInHost <= 0 || host.lastIndexOf( '.', suffixStartIndexInHost - 1 ) == -1;
        }

        // Patterns with a wildcard anywhere else, or with more than one, never match.
        return false;
    }

    /**
     * Returns true at the first matching DNS entry, and false when the certificate has none.
     */
    public final boolean verifyDnsName( final String host,
            final X509Certificate certificate )
    {
        final String hostname = host.toLowerCase( Locale.US );
        final List<String> altNames = getSubjectAltNamesOfType( certificate, TYPE_DNS );
        for ( final String altName : altNames )
            if ( matchesHostname( hostname, altName ) )
                return true;

        return false;
    }

    /**
     * Compares text ignoring case, without parsing the addresses.
     */
    public final boolean verifyIpAddress( final String host,
            final X509Certificate certificate )
    {
        final List<String> altNames = getSubjectAltNamesOfType( certificate, TYPE_IP );
        final int size = altNames.size();
        for ( int i = 0; i < size; ++ i )
            if ( host.equalsIgnoreCase( altNames.get( i ) ) )
                return true;

        return false;
    }

    /**
     * Each entry is a list whose first item is the Integer type and whose second is the value, a
     * String for the DNS and IP types. Null or short entries are skipped. A parsing failure, or a
     * certificate without the extension, yields an empty list, so verification then fails.
     */
    public static List<String> getSubjectAltNamesOfType( final X509Certificate certificate,
            final int type )
    {
        final List<String> list = new ArrayList<>();
        try
        {
            final Collection<List<?>> collection = certificate.getSubjectAlternativeNames();
            if ( collection == null )
                return Collections.emptyList();

            for ( final List<?> entry : collection )
            {
                if ( entry == null || entry.size() < 2 )
                    continue;

                final Integer altNameType = (Integer)entry.get(0);
                if ( altNameType != null && altNameType.intValue() == type )
                {
                    final String altName = (String)entry.get(1);
                    if ( altName != null )
                        list.add( altName );
                }
            }

            return list;
        }
        catch ( final CertificateParsingException e )
        {
            return Collections.emptyList();
        }
    }

    /**
     * IP entries come before DNS entries in the result.
     */
    public static List<String> getSubjectAltNames( final X509Certificate certificate )
    {
        final List<String> ipNames = getSubjectAltNamesOfType( certificate, TYPE_IP );
        final List<String> dnsNames = getSubjectAltNamesOfType( certificate, TYPE_DNS );
        final List<String> altNames = new ArrayList<>( ipNames.size() + dnsNames.size() );
        altNames.addAll( ipNames );
        altNames.addAll( dnsNames );
        return altNames;
    }

    @Override
    public boolean verify( final String host,
            final SSLSession session )
    {
        try
        {
            // The first peer certificate is the peer's own. SSLPeerUnverifiedException is an
            // SSLException, so an unauthenticated session returns false.
            final Certificate[] certs = session.getPeerCertificates();
            final X509Certificate x509 = (X509Certificate)certs[ 0 ];
            return verifyHostname( host, x509 );
        }
        catch ( final SSLException e )
        {
            return false;
        }
    }
}
