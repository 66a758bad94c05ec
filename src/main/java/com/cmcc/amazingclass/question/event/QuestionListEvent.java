/*
 * An empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.cmcc.amazingclass.question.event;

public class QuestionListEvent {
}
