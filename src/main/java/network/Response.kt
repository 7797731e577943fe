/*
 * Lets network code name Retrofit's Response without importing retrofit2 directly.
 */
package network

typealias Response<T> = retrofit2.Response<T>
