package com.cmcc.amazingclass.report.event;

/**
 * 学生添加成绩添加说说
 */
public class StuAddGradeAddNoteEvent {
}
