/*
 * Empty package-private class with no fields or methods.
 */
package com.dalbemex.common.task;

class TaskPlaceholder {
}
