/*
 * The four HTTP methods a request can use.
 */
package com.norverio.httputil;

public enum RequestMethod {
	GET, POST, PUT, DELETE
}
