/*
 * Provides an empty abstract generic wrapper type, used for the LiveData results of WorkOrderApi.
 */
package app.net.base

abstract class Resource<T>
