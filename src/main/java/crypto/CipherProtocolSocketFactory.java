/*
 * Wraps another SSL socket factory so that every socket it creates is restricted to the chosen
 * cipher suites and protocols before being returned. Each createSocket overload hands creation to
 * the delegate, casts the result to SSLSocket and passes it through configureSocket. The fields
 * set by the constructor are public and read on every configureSocket call, so changing them
 * affects sockets created afterwards. Protocols are chosen by matching mask bits against
 * SslConnection.codeTable, enabling the paired SslConnection.labels entries that the socket
 * supports.
 */
package crypto;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Vector;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class CipherProtocolSocketFactory extends SSLSocketFactory {
/**
 * Target of every socket creation and cipher-suite query; the constructor never leaves it null.
 */
public SSLSocketFactory delegate = null;
public String[] cipherSuites = null;
/**
 * Bit set tested against each SslConnection.codeTable entry; zero leaves the socket's protocols
 * unchanged.
 */
public int protocolMask = 0;

// Attach the cipher and protocol selections to an SSL socket factory;
// if no base factory is given, the default factory is used

public CipherProtocolSocketFactory(String cSuite, int pMask, SSLSocketFactory baseSF) {
  // Without a base factory the platform default SSLSocketFactory is wrapped instead.
  if (baseSF == null) {
    SSLSocketFactory defSF = (SSLSocketFactory)SSLSocketFactory.getDefault();
    delegate = defSF;
  }
  else
    delegate = baseSF;
  if (cSuite != null && cSuite.length() > 0 && !cSuite.equalsIgnoreCase(""))
    cipherSuites = cSuite.split("");
  protocolMask = pMask;
  return; }

@Override
public String[] getDefaultCipherSuites() {
  return delegate.getDefaultCipherSuites(); }

@Override
public String[] getSupportedCipherSuites() {
  return delegate.getSupportedCipherSuites(); }

@Override
public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
  // The cast throws ClassCastException if the delegate returns a socket that is not an SSLSocket.
  SSLSocket socket = (SSLSocket)delegate.createSocket(host, port);
  configureSocket(socket);
  return socket; }

@Override
public Socket createSocket(String host, int port, InetAddress clientAddress, int clientPort)
    throws IOException, UnknownHostException {
  SSLSocket socket = (SSLSocket)delegate.createSocket(host, port, clientAddress, clientPort);
  configureSocket(socket);
  return socket; }

@Override
public Socket createSocket(InetAddress host, int port) throws IOException {
  SSLSocket socket = (SSLSocket)delegate.createSocket(host, port);
  configureSocket(socket);
  return socket; }

@Override
public Socket createSocket(InetAddress host, int port, InetAddress clientAddress, int clientPort)
    throws IOException {
  SSLSocket socket = (SSLSocket)delegate.createSocket(host, port, clientAddress, clientPort);
  configureSocket(socket);
  return socket; }

@Override
public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
  // Layers TLS over an already connected socket; autoClose decides whether closing the SSL socket
  // also closes the underlying one.
  SSLSocket sslSocket = (SSLSocket) delegate.createSocket(socket, host, port, autoClose);
  configureSocket(sslSocket);
  return sslSocket; }

// Applies the configured cipher suites and the protocols selected by the mask
// (only those the socket supports) to an SSL socket.

public final void configureSocket(SSLSocket socket) {

  // A null or empty list keeps the socket's own default cipher suites.
  if (cipherSuites != null && cipherSuites.length > 0)
    socket.setEnabledCipherSuites(cipherSuites);
  if (protocolMask != 0) {
    String[] okProtocols = socket.getSupportedProtocols();
    String[] appProtocols;
    int cn = SslConnection.codeTable.length;
    Vector enableVect = new Vector();
    StringBuilder sb = new StringBuilder();
    // Index i pairs codeTable[i] with labels[i]; for example, with mask 0x3 an entry coded 0x2 is
    // selected, and its label is enabled only if the socket lists it as supported.
    for (int i = 0; i < cn; i++) {
      if ((SslConnection.codeTable[i] & protocolMask) != 0) {
        sb.length();
        for (int j = 0; j < okProtocols.length; j++) {
          if (SslConnection.labels[i].equals(okProtocols[j])) {
            enableVect.addElement(SslConnection.labels[i]);
            sb.append(sb.length() > 0 ? "" + SslConnection.labels[i] : SslConnection.labels[i]);
            break; } }
        sb.length(); } }
    // Nothing was enabled, meaning the mask selected no supported protocol, so this fails rather
    // than silently keeping the defaults.
    if (sb.length() == 0) {
      Exception xc = new Exception(StringTable.decodeSegment("", 10629, 73, 117));
      throw new ChannelException(xc, ChannelException.describe(xc)); }
    // The enabled protocols keep the order of codeTable, not the order of the mask bits.
    appProtocols = new String[enableVect.size()];
    appProtocols = (String[]) enableVect.toArray(appProtocols);
    if (appProtocols != null && appProtocols.length > 0) {
      socket.setEnabledProtocols(appProtocols); } }
  return; } }
